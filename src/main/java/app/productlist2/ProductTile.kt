package app.productlist2

/**
 * A product cell of the product lists, under the name the click streams of the list view models
 * use: ProductItem2.
 */
typealias ProductTile = ProductItem2
