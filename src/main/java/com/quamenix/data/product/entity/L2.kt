/*
 * Gson model of one product entry at the L2 level, mapping each JSON key of the same name to a
 * field.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null. Only prices and
 * backInStockAvailable are var, so callers can replace them after parsing while the other fields
 * stay fixed.
 */
data class L2(

        @SerializedName("color")
        val color: ProductColorSpa?,

        @SerializedName("communicationCode")
        val communicationCode: String?,

        @SerializedName("sales")
        val sales: Boolean?,

        @SerializedName("flags")
        val flags: ProductFlags?,

        @SerializedName("l2Id")
        val l2Id: String?,

        @SerializedName("size")
        val size: ProductSizeSpa?,

        @SerializedName("pld")
        val pld: ProductPldSpa?,

        @SerializedName("salesType")
        val salesType: String?,

        @SerializedName("alterations")
        val alterations: L2Alterations?,

        @SerializedName("prices")
        var prices: SalesPriceSummarySpa?,

        @SerializedName("searchInStoresAvailable")
        val searchInStoresAvailable: Boolean?,

        @SerializedName("backInStockAvailable")
        var backInStockAvailable: Boolean?
)
