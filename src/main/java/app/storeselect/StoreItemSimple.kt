package app.storeselect

/** A store cell of the store selection list: a tap selects the store and shows it on the map. */
typealias StoreItemSimple = StoreSelectionAdapterFactory.StoreItem
