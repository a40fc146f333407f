package app.search.filter

/**
 * The taxonomy section of the filter screen (gender, category, subcategory and additional
 * subcategory pickers) under the name the filter screen looks it up by.
 */
typealias FilterTaxonomySectionCell = TaxonomyFilterItem
