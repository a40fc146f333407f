package app.channel

/**
 * The methods native code calls on the Dart side. [methodName] is the name sent over the channel.
 */
enum class FlutterMethod(val methodName: String) {
    CART_ITEM_COUNT_DID_CHANGE("cartItemCountDidChange"),
    TOGGLE_MESSAGE_BADGE("toggleMessageBadge"),
    OPENED_OT_BANNER("openedOtBanner"),
    CLOSED_OT_BANNER("closedOtBanner"),
    LOGIN_SUCCESS("loginSuccess"),
    REGISTER_SUCCESS("registerSuccess"),
    DID_REGISTER_DEVICE_TOKEN("didRegisterDeviceToken"),
    OPEN_FLUTTER_ROUTE("openFlutterRoute"),
    OPEN_PAYMENT_OPTION("openPaymentOption"),
    PREPARE_CARD_MIGRATION("prepareCardMigration"),
    SHOW_ORDERS_TAB("showOrdersTab"),
    ON_BACK_PRESSED_IN_FLUTTER_SUB_PAGE("onBackPressedInFlutterSubPage"),
}
