package account.settings

class SettingGroup(setting: ArrayList<AccountSettingItem>,
                   logout: ArrayList<AccountSettingItem>) {
    /**
     * These are the caller's lists seen through read-only types, not copies.
     */
    val setting: List<AccountSettingItem> = setting
    val logout: List<AccountSettingItem> = logout

    /** The same list as [setting], under the name the account menu screen reads. */
    val settings: List<AccountSettingItem>
        get() = setting

    init {
        logout + setting
    }
}
