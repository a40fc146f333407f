package app.bridge

import feature.CountrySwitcherTransitionFrom as CountryCode
import methodchannel.MethodResult

/**
 * The calls of the country switcher's Flutter screen that its host answers.
 */
interface FlutterMethodChannelInterface {
    /** Whether the system back closes the screen natively. */
    fun setNativeBackEnabled(enabled: Boolean)

    fun onSessionIdReceived(sessionId: String)

    fun closeFlutterScreen()

    fun getSessionToken(): String

    /** The user picked a country and language; [from] says which screen opened the switcher. */
    fun onCountrySelected(countryCode: String, languageCode: String, from: CountryCode)

    fun onFlutterResult(flutterResult: MethodResult)
}
