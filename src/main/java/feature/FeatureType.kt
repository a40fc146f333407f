package feature

/**
 * The Flutter features the app hosts. [route] is the Dart route a feature starts on (query
 * parameters are appended to it); [traceLabel] names the feature's performance trace.
 */
enum class FeatureType(val route: String) {
    HOME("/home"),
    WISHLIST("/wishlist"),
    MESSAGEBOX("/messagebox"),
    MEMBERSHIP("/membership"),
    ONBOARDING("/onboarding"),
    WITHDRAWN("/withdrawn"),
    COUNTRY_SWITCHER("/countrySwitcher"),
    NAVIGATION("/navigation"),
    SINGLE_CONTAINER("/singleContainer"),
    PRODUCT_LIST("/productList"),
    PDP("/pdp"),
    PRODUCT_SEARCH("/productSearch"),
    RECOMMENDATION_LIST("/recommendationList"),
    STYLING("/styling"),
    COUPON_LIST("/couponList"),
    NOTIFICATION_SETTINGS("/notificationSettings"),
    PERSONALIZED_STORE("/personalizedStore"),
    FOR_YOU("/forYou"),
    SCAN("/scan"),
    BOPUS("/bopus"),
    STORE_MODE("/storeMode"),
    REFERRAL_CODE("/referralCode"),
    WEB_VIEW("/webView");

    /** The lower-case constant name, e.g. "product_list". */
    val traceLabel: String
        get() = name.lowercase()
}
