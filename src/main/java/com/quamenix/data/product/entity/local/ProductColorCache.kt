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

    // The names under which app.product.ProductFavoriteRepository merges a stored colour.
    /** The colour code. */
    var colorId: String?
        get() = code
        set(value) {
            code = value
        }

    /** The colour name. */
    var colorName: String?
        get() = name
        set(value) {
            name = value
        }

    /** False for a hidden colour; null when not known. */
    var isVisible: Boolean?
        get() = hidden?.not()
        set(value) {
            hidden = value?.not()
        }

    /** What colours of one product are matched by (app.product.FavoriteProductRepository): the code. */
    val key: String?
        get() = code

    /** When the colour was made a favourite (epoch milliseconds). */
    var addedAt: Long? = null
    var sortOrder: Int? = null
    var favoriteId: String? = null
    var deleted: Boolean? = null
    var deletedAt: Long? = null

    var displaySequence: Int? = null
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
}
