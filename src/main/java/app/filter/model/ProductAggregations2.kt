/*
 * Holds the aggregated filter options for a product search: an optional store and stock condition
 * plus lists of sizes, colours, prices, flags and taxonomies. InventoryCondition maps an integer
 * code to a label resource, and Price2 formats its value per country.
 */
package app.filter.model

import androidx.annotation.StringRes
import app.config.CountryCode
import com.dorritor.kr.catalogue.R

data class ProductAggregations2(
		val store: Store2?,
		val inventoryCondition: InventoryCondition?,
		val sizes: List<Size>,
		val colors: List<Color2>,
		val prices: List<Price2>,
		val flags: List<Flag>,
		val genders: List<Taxonomy>,
		val categories: List<Taxonomy>,
		val subCategories: List<Taxonomy>,
		val additionalSubCategories: List<Taxonomy>?
) {
	enum class InventoryCondition(val code: Int, @StringRes val labelId: Int) {
		STORE_AND_ONLINE(1, R.string.text_search_filter_all_stock_both),
		ONLINE_ONLY(0, R.string.text_search_filter_online_store_stock_only),
		STORE_ONLY(2, R.string.text_search_filter_in_store_only);

		companion object {
			/**
			 * Null maps to ONLINE_ONLY; any code other than 0, 1 or 2 throws TypeCastException, so
			 * fromCode(3) fails.
			 */
			fun fromCode(code: Int?): InventoryCondition = when (code) {
				ONLINE_ONLY.code -> ONLINE_ONLY
				STORE_ONLY.code -> STORE_ONLY
				STORE_AND_ONLINE.code -> STORE_AND_ONLINE
				null -> ONLINE_ONLY
				else -> throw TypeCastException()
			}
		}
	}

	open class Store2(val id: String, val name: String) {
		/** The name shown in the store filter. */
		val storeName: String get() = name

		class EmptyStore : Store2("", "")
	}

	data class Size(
			val codes: Set<String>,
			val name: String
	)

	data class Price2(
			val value: Float,
			val key: Int,
			val isMax: Boolean
	) {
		/**
		 * A price built from its value alone gets key -1 and isMax false.
		 */
		constructor(value: Float) : this(value, -1, false)

		/**
		 * JP truncates the value to Int for its %d pattern, so 1990.9 becomes 1990; KR rounds to
		 * whole units; other regions show two decimals.
		 */
		fun format2(region: CountryCode): String = when (region) {
			CountryCode.KR -> String.format(PriceFormat.KR.value, value)
			CountryCode.JP -> String.format(PriceFormat.JP.value, value.toInt())
			else -> String.format(PriceFormat.US.value, value)
		}
	}

	enum class PriceFormat(val value: String) {
		JP("¥%,d"),
		US("$%,.2f"),
		KR("%,.0f원")
	}

	data class Color2(
			val filterCode: String,
			val textColorHex: String,
			val backgroundColorHex: String?,
			val name: String,
			val code: String
	)

	data class Flag(
			val code: String,
			val name: String
	)

	data class Taxonomy(
			val id: Int,
			val name: String
	)
}
