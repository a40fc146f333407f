package app.productlist2

import androidx.databinding.ObservableBoolean
import androidx.datastore.preferences.protobuf.f_2
import app.product.model.ProductFlag2 as ProductFilterValue

/**
 * The binding property is declared in the body, so equals, hashCode, copy and componentN ignore
 * it.
 */
data class ProductItem2(
    val name : String,
    val currency : String,
    val price : Float,
    val discounted : Boolean,
    val imageUrl : String,
    val productId : String,
    val l1Id : String,
    val repL2Id : String?,
    val colorChip : List<String>,
    val rateCount : Int,
    val rateCountText : String,
    val rateAverage : Float,
    val gender : String?,
    val repColorDisplayCode: String,
    val repColorCode : String,
    val flags : List<ProductFilterValue>?,
    val sizeRange : String?,
    val isFavorite : Boolean,
    val priceGroupSequence : String?,
    val dualPrice : Float?,
    val dualPriceCurrency : String?,
    val storeStockOnly : Boolean?
) : f_2() {
    var binding: ObservableBoolean? = null

    /**
     * Lists every constructor property but leaves out binding.
     */
    override fun toString(): String =
        "ProductItem(name=$name, currency=$currency, price=$price, discounted=$discounted, imageUrl=$imageUrl" +
            ", productId=$productId, l1Id=$l1Id, repL2Id=$repL2Id, colorChip=$colorChip, rateCount=$rateCount" +
            ", rateCountText=$rateCountText, rateAverage=$rateAverage, gender=$gender, repColorDisplayCode=$repColorDisplayCode" +
            ", repColorCode=$repColorCode, flags=$flags, sizeRange=$sizeRange, isFavorite=$isFavorite" +
            ", priceGroupSequence=$priceGroupSequence, dualPrice=$dualPrice, dualPriceCurrency=$dualPriceCurrency, storeStockOnly=" +
            "$storeStockOnly)"

    companion object {
        /**
         * Lets Java callers use this statically, since they cannot rely on copy's default
         * arguments. The copy starts with binding null.
         */
        @JvmStatic
        fun copyWithFavorite(item: ProductItem2, isFavorite: Boolean) = item.copy(isFavorite = isFavorite)
    }
}
