/*
 * Declares reads and writes of the language, region, last locale selection and region history.
 */
package app.account

interface LocaleStore {
  fun setLanguage(language: String)
  fun getLanguage(): String?
  fun getLocalePair(): Pair<String, String>?
  fun getRegion(defaultRegion: String): String
  fun setRegion(region: String)
  fun setCountry(region: String)
}
