package app.productlist2

import androidx.databinding.ObservableBoolean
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
) : ProductListLayoutData() {
    var binding: ObservableBoolean? = null

    /** The representative L2 id, under the name the product list view models use. */
    val l2Id: String? get() = repL2Id

    /** The representative colour code, which favourites are kept under with l1Id. */
    val colorCode: String get() = repColorCode

    /** The variant of the product that the V2 layout passes on with productId: its colour code. */
    val variantId: String get() = repColorCode

    /** The product's id, under the name the product detail screen is opened by. */
    val itemCode: String get() = productId

    /** The list items carry no tracking code, so the detail screen is opened without one. */
    val trackingCode: String? get() = null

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

        /**
         * The relaxed-query mapper's form: the same fields under the names of the search answer
         * (categoryId is the L1 id, colorProductId the L2 id, moq the size range).
         */
        operator fun invoke(
            name: String,
            currency: String,
            price: Float,
            discountedPrice: Boolean,
            imageUrl: String,
            productId: String,
            categoryId: String,
            colorProductId: String?,
            colors: List<String>,
            reviewCount: Int,
            reviewLabel: String,
            reviewRating: Float,
            gender: String?,
            colorDisplayCode: String,
            colorCode: String,
            filterFlags: List<ProductFilterValue>?,
            moq: String?,
            favorite: Boolean,
            priceGroupSequence: String?,
            dualPrice: Float?,
            dualPriceCurrency: String?,
            storeStockOnly: Boolean?
        ) = ProductItem2(
            name = name, currency = currency, price = price, discounted = discountedPrice,
            imageUrl = imageUrl, productId = productId, l1Id = categoryId, repL2Id = colorProductId,
            colorChip = colors, rateCount = reviewCount, rateCountText = reviewLabel,
            rateAverage = reviewRating, gender = gender, repColorDisplayCode = colorDisplayCode,
            repColorCode = colorCode, flags = filterFlags, sizeRange = moq, isFavorite = favorite,
            priceGroupSequence = priceGroupSequence, dualPrice = dualPrice,
            dualPriceCurrency = dualPriceCurrency, storeStockOnly = storeStockOnly
        )
    }
}
