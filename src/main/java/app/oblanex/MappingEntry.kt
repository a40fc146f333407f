package app.oblanex

/** One entry of the app's mapping table (mapping.MappingDataManager): a key and what it maps to. */
data class MappingEntry(val key: String, val value: String)
