package app.filter.model

/** The stock condition of the product filter, under the name the filter screens import it by. */
typealias InventoryCondition = ProductAggregations2.InventoryCondition
