package com.quamenix.data.bodygram.entity.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The size that the size assist (Bodygram) recommended for a product, kept on the device.
 */
@Entity
class BodyGramRecommendedSizeCache(
    var productId: String = "",
    var size: String = ""
) {
    /** The box id (ObjectBox). */
    @Id var id: Long = 0
}
