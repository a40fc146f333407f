package app.filter.model

import androidx.databinding.ObservableBoolean
import app.product.model.ProductFlag2

data class Item (
		val name: String?,
		val price: Float,
		val discounted: Boolean,
		val currency: String?,
		val imageUrl: String?,
		val productId: String,
		val l1id: String,
		val repL2Id: String?,
		val colorChip: List<String>,

		val gender: String?,
		val repColorDisplayCode: String,
		val repColorCode: String,

		val flags: List<ProductFlag2>?,
		val sizes: List<Size>?,
		val rateAverage: Float?,
		val rateCount: Int?,
		var isFavorite: Boolean = false,

		val priceGroupSequence: String?,
		val dualPrice: Float? = null,
		val dualPriceCurrency: String? = null,
		val storeStockOnly: Boolean?

) {
	/**
	 * The recommendation mapper's form (app.home.mapRecommendResults): the same fields under the
	 * names of the recommendation answer; the item starts as no favourite and without dual price.
	 */
	constructor(
		name: String?,
		price: Float,
		hasPrice: Boolean,
		currencyUnit: String?,
		image: String?,
		productId: String,
		l1Id: String,
		l2Id: String?,
		resource: List<String>,
		genderName: String?,
		colorDisplayCode: String,
		colorCode: String,
		flags: List<ProductFlag2>?,
		size: List<Size>?,
		star: Float?,
		reviewCounting: Int?,
		priceGroup: String?,
		storeStockOnly: Boolean?
	) : this(
		name, price, hasPrice, currencyUnit, image, productId, l1Id, l2Id, resource, genderName,
		colorDisplayCode, colorCode, flags, size, star, reviewCounting, false, priceGroup, null, null,
		storeStockOnly
	)

	/**
	 * Always starts false, whatever isFavorite holds. Being declared in the body, it is left out
	 * of equals, hashCode and copy.
	 */
	val favoriteState = ObservableBoolean(false)

	/**
	 * Caps the shown count: 1000 becomes "999+", and a null count becomes "0".
	 */
	val rateCountText: String = rateCount?.let { if (it > 999) "999+" else it.toString() } ?: "0"

	/** The L1 id, under the name that the product list mappers use. */
	val l1Id: String get() = l1id

	/** The image, representative colour code and L2 id under the names of the home collection (app.home2.FavouriteMarkingMapper). */
	val mainImageUrl: String? get() = imageUrl
	val colorCode: String get() = repColorCode
	val l2Id: String? get() = repL2Id

	/** Reads and writes isFavorite, under the name that the product list mappers use. */
	var favorite: Boolean
		get() = isFavorite
		@JvmName("setFavoriteValue")
		set(value) {
			isFavorite = value
		}
}
