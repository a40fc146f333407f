package payment

import json.StoreIdLookupAnnotation

/**
 * Describes a payment promotion with image and destination URLs, background and gradation colours
 * kept as strings, start and end times as Long, and a promotion code. Every field is nullable and
 * annotated with its own key.
 */
data class PayPromotion(
    @StoreIdLookupAnnotation("registrationImageUrl") val registrationImageUrl: String?,
    @StoreIdLookupAnnotation("promotionImageUrl") val promotionImageUrl: String?,
    @StoreIdLookupAnnotation("promotionDestinationUrl") val promotionDestinationUrl: String?,
    @StoreIdLookupAnnotation("backgroundColor") val backgroundColor: String?,
    @StoreIdLookupAnnotation("gradationColor") val gradationColor: String?,
    @StoreIdLookupAnnotation("startTime") val startTime: Long?,
    @StoreIdLookupAnnotation("endTime") val endTime: Long?,
    @StoreIdLookupAnnotation("promotionCode") val promotionCode: String?
)
