package app.viewmodel

import com.dorritor.kr.catalogue.R

/**
 * The rows of the settings screen, in display order; label is a string resource id. The fragment
 * hides some rows by region and feature flag; VIDEO_SETTING, the last row, is always shown.
 */
enum class AppSettingType(val label: Int) {
    NOTIFICATION_SETTING(R.string.text_setting_notification),
    COUNTRY_SWITCHER(R.string.text_setting_country),
    SHOPPING_PREFERENCES(R.string.text_setting_shopping_preferences),
    IQ_CHAT_SETTING(R.string.text_setting_iq_chat),
    LOCATION_SETTING(R.string.text_setting_location),
    VIDEO_SETTING(R.string.text_setting_video);

    /** True for the row drawn without a divider below it. */
    fun isLast(): Boolean = this == values().last()
}
