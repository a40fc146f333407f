package com.quamenix.data.product.entity

/**
 * A tag of a similar product in an API answer, in the shape of the product tags the app keeps
 * (ProductTagCache): its group and tag codes and their names.
 */
data class SimilarProductTag(
    val group: String?,
    val tag: String?,
    val groupName: String?,
    val tagName: String?,
    val display: Boolean?
)
