/*
 * The four main navigation tabs, each with its position, tag, analytics label and Flutter tab
 * name.
 */
package app.config

enum class MainTab(val index: Int, val tag: String, val firebaseAnalyticsLabel: String, val flutterTabName: String) {
    HOME(
        0, "navigation_home_tab", "home", "home"
    ),
    WISHLIST(
        1, "navigation_wishlist_tab", "wishlist", "wishlist"
    ),
    NOTIFICATION(
        2, "navigation_notification_tab", "message_box", "message"
    ),
    MEMBERSHIP(
        3, "navigation_membership_tab", "membership", "member"
    );

    companion object {
        fun fromIndex(index: Int): MainTab {
            // An index that matches no tab, such as 7 or -1, falls back to HOME.
            return values().find { it.index == index } ?: HOME
        }
    }
}
