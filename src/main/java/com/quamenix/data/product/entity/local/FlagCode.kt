package com.quamenix.data.product.entity.local

/**
 * The codes of the product and price flags (badges) that ProductMapper gives a default colour
 * when the answer names none (the codes of app.home.ProductFlagType).
 */
enum class FlagCode(val code: String) {
    GenderName("genderName"),
    SalesStart("salesStart"),
    NewSku("newSKU"),
    ExtraLargeStoreOnly("extraLargeStoreOnly"),
    LargeStoreOnly("largeStoreOnly"),
    OnlineOnly("onlineOnly"),
    PreSales("preSales"),
    ComingSoon("comingSoon"),
    MemberOnly("membersOnly"),
    DailyLimited("dailyLimited"),
    OnlineLimited("onlineLimited"),
    LimitedOffer("limitedOffer"),
    Discount("discount"),
    MultiBuy("multibuy"),
    SpecialPrice("specialPrice"),
    NewPrice("newPrice"),
    AppmemberLimited("appmemberLimited"),
    ColorSizeLimitedPrice("colorSizeLimitedPrice")
}
