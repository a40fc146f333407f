/*
 * Immutable record of a group, a tag and their names; only display may be null.
 */
package com.quamenix.data.product.entity.local

data class ProductTagCache(
    @JvmField val group: String,
    @JvmField val tag: String,
    @JvmField val groupName: String,
    @JvmField val tagName: String,
    @JvmField val display: Boolean?
)
