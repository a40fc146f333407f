package com.quamenix.data.product.entity

/**
 * The flags of a product or SKU as the server gives them: product flags and price flags.
 */
data class ProductFlags(
    val productFlags: List<FlagContents>,
    val priceFlags: List<FlagContents>
) {
    data class FlagContents(
        val id: String?,
        val code: String?,
        val name: String?,
        val type: String?,
        val flagColor: String?,
        val detail: String?,
        val nameWording: NameWording?,
        val effectiveTime: EffectiveTime?
    )

    /** When a flag starts and ends, in epoch milliseconds. */
    data class EffectiveTime(
        val start: Long?,
        val end: Long?
    )
}
