package account.settings

class SettingGroup(setting: ArrayList<AccountSettingItem>,
                   logout: ArrayList<AccountSettingItem>) {
    /**
     * These are the caller's lists seen through read-only types, not copies.
     */
    val setting: List<AccountSettingItem> = setting
    val logout: List<AccountSettingItem> = logout

    init {
        logout + setting
    }
}
