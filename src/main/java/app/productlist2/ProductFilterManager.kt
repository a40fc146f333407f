package app.productlist2

/**
 * The product list screens name the filter state holder ProductFilterManager; it is FilterStore.
 */
typealias ProductFilterManager = FilterStore
