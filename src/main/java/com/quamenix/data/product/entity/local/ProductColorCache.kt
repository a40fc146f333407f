package com.quamenix.data.product.entity.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * One colour of a cached product, stored in its own box so that favourites can be kept per
 * colour. product links back to the owning ProductCache; it stays null until the box is wired.
 */
@Entity
data class ProductColorCache(
    @Id var id: Long = 0,
    var code: String? = null,
    var displayCode: String? = null,
    var filterCode: String? = null,
    var name: String? = null,
    var hidden: Boolean? = null,
    var isFavorite: Boolean? = null,
    /** False while a favourite change has not reached the server yet. */
    var synced: Boolean = true,
    var quantity: Int? = null
) {
    var product: ToOne<ProductCache>? = null
}
