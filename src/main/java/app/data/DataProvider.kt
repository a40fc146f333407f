package app.data

import com.quamenix.data.bodygram.entity.local.BodyGramRecommendedSizeCache

/**
 * The size assist's data on the device: the sizes it recommended per product, for the product
 * screens that show [T].
 */
interface DataProvider<T> {

    /** Keeps the recommended size of the cache's product, replacing an earlier one. */
    fun saveRecommendedSize(cache: BodyGramRecommendedSizeCache)

    /** Forgets every recommended size (the user reset the size assist). */
    fun clearData()
}
