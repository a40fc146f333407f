/*
 * Maps a tapped setting type to an action on the owning fragment's navigator. Four types call
 * navigator methods directly, two push a settings fragment onto the nav controller, and any other
 * type does nothing.
 */
package app.settings2

import feature.CountrySwitcherTransitionFrom as CountryCode
import app.viewmodel.AppSettingType
import kotlin.Unit

internal class AppSettingItemClickHandler(private val fragment: AppSettingFragment) :
    (AppSettingType) -> Unit {
    override fun invoke(view: AppSettingType) {
        with(fragment) {
            when (view) {
                AppSettingType.NOTIFICATION_SETTING -> {
                    navigator.openNotificationSettings(false)
                }
                AppSettingType.COUNTRY_SWITCHER -> {
                    navigator.openCountrySwitcher(CountryCode.SETTING)
                }
                AppSettingType.LOCATION_SETTING -> {
                    navigator.openAppSettings()
                }
                AppSettingType.VIDEO_SETTING -> {
                    // navController is nullable; when it is null the safe call skips the push and
                    // the tap has no effect.
                    navigator.navController?.pushFragment(VideoSettingFragment())
                }
                AppSettingType.IQ_CHAT_SETTING -> {
                    navigator.navController?.pushFragment(IqChatSettingFragment())
                }
                AppSettingType.SHOPPING_PREFERENCES -> {
                    navigator.openShoppingPreferenceSetting()
                }
                else -> {
                }
            }
        }
    }
}
