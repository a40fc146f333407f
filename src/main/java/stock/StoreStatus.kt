package stock

/** The recommended-store mapper's name for a store's stock of the product. */
typealias StoreStatus = inventory.StoreStatus
