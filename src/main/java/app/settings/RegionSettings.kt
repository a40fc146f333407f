package app.settings

import app.account.presenter.StreamsHolder
import app.config.CountryCode

interface RegionSettings : StreamsHolder {
    fun resetSettings()
    fun getRegionLanguage(): Pair<String, String>
    /**
     * The region code is stored as both country and region, along with the language.
     */
    fun saveRegionLanguage(region: CountryCode, language: String)
    fun refreshData()
}
