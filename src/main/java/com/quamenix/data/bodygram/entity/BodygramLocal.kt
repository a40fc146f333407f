package com.quamenix.data.bodygram.entity

import com.quamenix.data.bodygram.entity.local.BodyGramRecommendedSizeCache

/**
 * The sizes that the size assist (Bodygram) recommended, kept on the device: one per product.
 */
interface BodygramLocal {

    /** Keeps the recommended size of the cache's product, replacing an earlier one. */
    fun saveRecommendedSize(cache: BodyGramRecommendedSizeCache)

    /** The recommended size kept for the product, or null. */
    fun getRecommendedSize(productId: String): BodyGramRecommendedSizeCache?

    /** Forgets every recommended size. */
    fun clearData()
}
