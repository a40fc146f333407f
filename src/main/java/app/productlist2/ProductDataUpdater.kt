package app.productlist2

/**
 * Sets the selected store and the inventory condition on the aggregations of a product list
 * result, as the search list's product stream needs them: CategoryUpdateLambda.
 */
typealias ProductDataUpdater = CategoryUpdateLambda
