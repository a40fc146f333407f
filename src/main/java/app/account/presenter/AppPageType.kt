/*
 * Maps each page kind to the lowercase string code held in value.
 */
package app.account.presenter

enum class AppPageType(val value: String) {
    PAGE_L2("l2"),
    PAGE_L3("l3"),
    PAGE_L4("l4"),
    APP_TYPE("app"),
    APP_TYPE_NATIVE("native_app")
}
