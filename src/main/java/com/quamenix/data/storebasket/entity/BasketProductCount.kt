package com.quamenix.data.storebasket.entity

import com.google.gson.annotations.SerializedName

/**
 * The SPA answer of the basket product count (app.basket.StoreBasketRemote.SpaApi): the number of
 * products in the online (ec) basket, in the store basket and in the guest basket. Any part may be
 * missing from the body, so each is nullable (StoreBasketResultMapper counts a missing one as 0).
 */
data class BasketProductCount(
    @SerializedName("status") val status: String? = null,
    @SerializedName("result") val result: Result? = null
) {
    /** The result of the answer. */
    data class Result(
        @SerializedName("productsCount") val productsCount: ProductsCount? = null
    )

    /** The number of products of each basket. */
    data class ProductsCount(
        @SerializedName("ec") val ec: Int? = null,
        @SerializedName("store") val store: Int? = null,
        @SerializedName("guest") val guest: Int? = null
    )
}
