package app.settings

import app.account.presenter.StreamsHolder
import app.config.CountryCode

interface RegionSettings : StreamsHolder {
    fun resetSettings()
    fun getRegionLanguage(): Pair<String, String>?
    /**
     * The region code is stored as both country and region, along with the language.
     */
    fun saveRegionLanguage(region: CountryCode, language: String)
    fun refreshData()

    /** The saved country and language, null while none was saved. */
    fun getSavedRegion(): Pair<String, String>? = getRegionLanguage()

    /** Saves the chosen region and flags the member id to be read again at the next start. */
    fun saveRegion(region: CountryCode, language: String) {
        saveRegionLanguage(region, language)
        refreshData()
    }

    /** A withdrawal completed in the country switcher: the withdrawn state is reset. */
    fun onWithdrawCompleted() = resetSettings()
}
