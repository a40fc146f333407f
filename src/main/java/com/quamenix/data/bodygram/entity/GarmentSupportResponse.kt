package com.quamenix.data.bodygram.entity

import com.google.gson.annotations.SerializedName

/**
 * The garment support answer of the body measurement service: which product the support is for
 * (brand and SKU), the kind of support and the session it belongs to.
 */
data class GarmentSupportResponse(
    @SerializedName("support") val support: Support? = null
) {
    data class Support(
        @SerializedName("supportedProduct") val supportedProduct: SupportedProduct? = null,
        @SerializedName("supportType") val supportType: String? = null,
        @SerializedName("sessionId") val sessionId: String? = null
    )

    data class SupportedProduct(
        @SerializedName("brandId") val brandId: String? = null,
        @SerializedName("productSku") val productSku: String? = null
    )
}
