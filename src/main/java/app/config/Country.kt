/*
 * Maps each supported country to a lowercase two-letter code and a key string, and resolves a
 * country from its code.
 */
package app.config

enum class Country(val code: String, val key: String) {
    UNITED_KINGDOM("uk", "UNIQLO_UK-Ecom-w2"),
    FRANCE("fr", "UNIQLO_FR-Ecom-w2"),
    GERMANY("de", "UNIQLO_DE-Ecom-w2"),
    SPAIN("es", "UNIQLO_ES-Ecom-w2"),
    ITALY("it", "UNIQLO_IT-Ecom-w2"),
    DENMARK("dk", "UNIQLO_DK-Ecom-w2"),
    SWEDEN("se", "UNIQLO_SE-Ecom-w2"),
    BELGIUM("be", "UNIQLO_BE-Ecom-w2"),
    NETHERLANDS("nl", "UNIQLO_NL-Ecom-w2"),
    /**
     * From here on, every country shares the same key, so the key alone cannot tell these
     * countries apart; only the code is distinct.
     */
    AUSTRIA("at", "UNIQLO_EU-Ecom-w2"),
    FINLAND("fi", "UNIQLO_EU-Ecom-w2"),
    GREECE("gr", "UNIQLO_EU-Ecom-w2"),
    IRELAND("ie", "UNIQLO_EU-Ecom-w2"),
    LUXEMBOURG("lu", "UNIQLO_EU-Ecom-w2"),
    POLAND("pl", "UNIQLO_EU-Ecom-w2"),
    PORTUGAL("pt", "UNIQLO_EU-Ecom-w2"),
    SLOVENIA("si", "UNIQLO_EU-Ecom-w2"),
    SLOVAKIA("sk", "UNIQLO_EU-Ecom-w2"),
    LITHUANIA("lt", "UNIQLO_EU-Ecom-w2"),
    LATVIA("lv", "UNIQLO_EU-Ecom-w2"),
    ESTONIA("ee", "UNIQLO_EU-Ecom-w2"),
    CZECH_REPUBLIC("cz", "UNIQLO_EU-Ecom-w2"),
    HUNGARY("hu", "UNIQLO_EU-Ecom-w2"),
    ROMANIA("ro", "UNIQLO_EU-Ecom-w2"),
    BULGARIA("bg", "UNIQLO_EU-Ecom-w2"),
    CROATIA("hr", "UNIQLO_EU-Ecom-w2");

    companion object {
        /**
         * Scans the entries in declaration order for an exact, case-sensitive code match, so "de"
         * gives GERMANY while "DE" or "" has no match and throws UnsupportedOperationException
         * instead of returning null.
         */
        fun findByCode(code: String): Country {
            return entries.find { it.code == code }
                ?: throw UnsupportedOperationException("No definition found for code: $code.")
        }
    }
}
