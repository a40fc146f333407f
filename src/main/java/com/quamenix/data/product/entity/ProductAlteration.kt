package com.quamenix.data.product.entity

/**
 * The alteration (hemming) offer of an alteration group: where it applies, its unit, whether it is
 * required, and the methods that can be chosen with their prices and lengths.
 */
data class ProductAlteration(
    val groupId: String?,
    val positionName: String?,
    val unit: String?,
    val alterationRequired: Boolean?,
    val methods: List<Method>?
) {
    data class Method(
        val id: Int?,
        val name: String?,
        val plu: String?,
        val price: Price?,
        val lengths: List<Double>?
    )

    data class Price(
        val currency: Currency?,
        val value: Double?,
        val rebateInfo: RebateInfo?
    )

    data class Currency(
        val code: String?
    )

    data class RebateInfo(
        val rebateThreshold: Double?,
        val priceWithRebate: Double?
    )
}
