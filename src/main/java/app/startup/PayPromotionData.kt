package app.startup

import payment.PayPromotion

/**
 * The pay promotion that remote config's payPromotionData describes (keys as PayPromotion's
 * fields; times in epoch millis, as any JSON number); null when the config gives none.
 */
fun payPromotionOf(data: Map<String, Any?>): PayPromotion? {
    if (data.isEmpty()) return null
    return PayPromotion(
        registrationImageUrl = data["registrationImageUrl"] as? String,
        promotionImageUrl = data["promotionImageUrl"] as? String,
        promotionDestinationUrl = data["promotionDestinationUrl"] as? String,
        backgroundColor = data["backgroundColor"] as? String,
        gradationColor = data["gradationColor"] as? String,
        startTime = (data["startTime"] as? Number)?.toLong(),
        endTime = (data["endTime"] as? Number)?.toLong(),
        promotionCode = data["promotionCode"] as? String
    )
}
