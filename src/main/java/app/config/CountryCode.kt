/*
 * Lists supported countries, each with a lowercase code and a flag that is true for the entries
 * from AUSTRIA to CROATIA and false for the rest, NOT_SET included. fromCode maps a code back to
 * its entry by exact, case-sensitive match, so "KR" throws while "kr" gives KR.
 */
package app.config

enum class CountryCode private constructor(val code: String, val euMinorCountry: Boolean) {
    JP("jp", false),
    US("us", false),
    KR("kr", false),
    UNITED_KINGDOM("uk", false),
    FRANCE("fr", false),
    GERMANY("de", false),
    SPAIN("es", false),
    ITALY("it", false),
    DENMARK("dk", false),
    SWEDEN("se", false),
    BELGIUM("be", false),
    NETHERLANDS("nl", false),
    AUSTRIA("at", true), 
    FINLAND("fi", true),
    GREECE("gr", true),
    IRELAND("ie", true),
    LUXEMBOURG("lu", true),
    POLAND("pl", true),
    PORTUGAL("pt", true),
    SLOVENIA("si", true),
    SLOVAKIA("sk", true),
    LITHUANIA("lt", true),
    LATVIA("lv", true),
    ESTONIA("ee", true),
    CZECH_REPUBLIC("cz", true),
    HUNGARY("hu", true),
    ROMANIA("ro", true),
    BULGARIA("bg", true),
    CROATIA("hr", true),
    NOT_SET("not_set", false);

    companion object {
        /**
         * Resolved when the companion initialises, giving KR; an unknown code here would fail
         * class initialisation.
         */
        val DEFAULT = fromCode("kr")
        
        /** Returns the entry whose [code] matches; throws if there is none. */
        fun fromCode(code: String): CountryCode {
            return CountryCode.values().firstOrNull{ it.code == code } ?: throw java.lang.UnsupportedOperationException("No definition found for code: $code.")
        }
    }
}
