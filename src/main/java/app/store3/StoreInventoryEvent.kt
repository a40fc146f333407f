package app.store3

/**
 * The product inventory of a listed store, which a store list item can carry
 * (StoreListItemBusinessModel.storeInventory); the store list mappers leave it unset.
 */
class StoreInventoryEvent
