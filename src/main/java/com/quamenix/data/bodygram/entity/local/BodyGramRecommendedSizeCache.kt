package com.quamenix.data.bodygram.entity.local

/**
 * The size that the size assist (Bodygram) recommended for a product, kept on the device.
 */
class BodyGramRecommendedSizeCache(
    var productId: String = "",
    var size: String = ""
)
