package app.iq.config

/**
 * The localStorage entries of the web pages that the app keeps between pages: their values are read
 * after each page and written back into the next one.
 */
enum class LocalStorageKey(val key: String) {
    F("F"),
    FTZYEQ12RR("FTZYEQ12RR"),
    L_FTZYEQ12RR("L_FTZYEQ12RR")
}
