package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The alteration (hemming) options of an L2: the group they belong to, where and in which unit
 * the length is taken, whether an alteration is required, and the methods offered.
 */
data class L2Alterations(
    @SerializedName("groupId") val groupId: Long? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("required") val required: Boolean? = null,
    @SerializedName("methods") val methods: List<ProductAlteration.Method>? = null
)
