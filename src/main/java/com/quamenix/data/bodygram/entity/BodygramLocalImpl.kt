package com.quamenix.data.bodygram.entity

import com.quamenix.data.bodygram.entity.local.BodyGramRecommendedSizeCache
import com.quamenix.data.bodygram.entity.local.BodyGramRecommendedSizeCache_
import app.data.DataProvider
import app.product.model.GarmentSupportBusinessModel
import io.objectbox.Box

/**
 * The recommended sizes in their ObjectBox box, one row per product id; also the size assist's
 * data manager that WebAccountUseCaseImpl takes.
 */
class BodygramLocalImpl(private val box: Box<BodyGramRecommendedSizeCache>) : BodygramLocal,
    DataProvider<GarmentSupportBusinessModel> {

    override fun saveRecommendedSize(cache: BodyGramRecommendedSizeCache) {
        box.store.runInTx {
            // An earlier row of the same product lends its id, so the put replaces it.
            val existing = box.query().equal(BodyGramRecommendedSizeCache_.productId, cache.productId).build().use { it.findFirst() }
            cache.id = existing?.id ?: 0
            box.put(cache)
        }
    }

    override fun getRecommendedSize(productId: String): BodyGramRecommendedSizeCache? =
        box.query().equal(BodyGramRecommendedSizeCache_.productId, productId).build().use { it.findFirst() }

    override fun clearData() {
        box.removeAll()
    }
}
