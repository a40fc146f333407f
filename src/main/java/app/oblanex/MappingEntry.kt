package app.oblanex

/** One entry of the app's mapping table (mapping.MappingDataManager): a key and what it maps to. */
data class MappingEntry(val key: String, val value: String) {

    companion object {
        /**
         * The null check that the app.di service providers run on what they built (Dagger's
         * checkNotNullFromProvides): gives [instance] back, or fails when a provider built null.
         */
        @JvmStatic
        fun <T : Any> register(instance: T?): T =
            checkNotNull(instance) { "Cannot return null from a non-@Nullable @Provides method" }
    }
}
