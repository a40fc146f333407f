/*
 * Turns a product search response into the list screen's model, keeping only products that can be
 * shown and choosing one color per product for its image. convert casts the response, passes its
 * items and color condition to toProductList, and builds the filter list through the delegated
 * toFilter. toProductList labels each product through the representative's toFlags. Products with
 * no base price, or with an empty l1Id or productId, are dropped there. The companion functions
 * hold no state, so they can be called from anywhere in any order.
 */
package app.productfilter

import com.quamenix.data.product.entity.ProductFlags
import com.quamenix.data.product.entity.ProductItem
import com.quamenix.data.product.entity.ProductRepresentative
import com.quamenix.data.product.entity.ProductSearchResult
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import app.data.Converter
import app.catalogue.content.FlagType
import app.product.model.ProductFlag2
import app.filter.model.Item
import app.filter.model.ProductListBusinessModel
import app.filter.model.QueryRelaxationItemData
import app.filter.model.Size

/**
 * FilterMapper calls such as toFilter go to the instance passed in, which is
 * ProductAggregationsFilterMapper unless a caller supplies another one.
 */
class ProductSearchResultMapper(
  transformableToProductAggregations: FilterMapper = ProductAggregationsFilterMapper,
) : Converter<Any, Any>,
  FilterMapper by transformableToProductAggregations {
  /**
   * An entity that is not a ProductSearchResult fails the cast with a ClassCastException.
   */
  override fun convert(entity: Any): Any {
    val productSearchResultT = entity as ProductSearchResult
    return ProductListBusinessModel(
        toProductList(productSearchResultT.result.items, productSearchResultT.searchColorCondition),
      total = productSearchResultT.result.pagination?.total,
      aggregations = toFilter(productSearchResultT.result.aggregations),
      relaxedQueries = if (productSearchResultT.result.relaxedQueries.size > 1) {
          productSearchResultT.result.relaxedQueries
      } else {
        listOf()
      },
      relaxedQueryItems = if (productSearchResultT.result.relaxedQueries.size > 1) {
          // These items are mapped with a null color condition, so each one shows its
          // representative's color; a null relaxedQueryItems gives an empty list.
          productSearchResultT.result.relaxedQueryItems?.map {productList ->
         QueryRelaxationItemData(productList.query, toProductList(productList.items, null)) } ?: listOf()
      } else {
        listOf()
      },
    )
  }

  /** The flags of a listed product, for the mappers that call them by this name. */
  object FlagMapper {
    /**
     * Calls the companion's toFlags, so both names give the same flags.
     */
    fun toFlags(representative: ProductRepresentative, promotionText: String?): ArrayList<ProductFlag2> =
        representative.toFlags(promotionText)
  }

  companion object {
    /**
     * Runs one filter pass, then builds one Item per product that is kept; a null items list gives
     * an empty result.
     */
    @JvmStatic
    fun toProductList(
        items: List<ProductItem>?,
        searchColorCondition: List<String>?,
    ): ArrayList<Item> {
        // A product is kept only with a non-null base price and non-empty l1Id and productId, so
        // the result can be shorter than the input.
        val availableProducts = (items ?: emptyList()).filter { it.prices.base != null && it.l1Id.isNotEmpty() && it.productId.isNotEmpty() }
        // With no color condition, the representative's display code is used. Otherwise it is the
        // smallest display code, by string order, among colors whose code is in the condition;
        // display codes "61" and "08" give "08".
        return availableProducts.mapTo(ArrayList()) { product ->
            val chosenColor = if (searchColorCondition.isNullOrEmpty()) product.representative.color.displayCode
                else product.colors.filter { it.code in searchColorCondition.orEmpty() }.minOf { it.displayCode.orEmpty() }

          // A missing price becomes 0. The image is the main image for the chosen color, else the
          // first main image, else "". Swatches and sizes keep only the entries flagged to be
          // shown.
          Item(
            name = product.name,
            price = product.prices.price?.toFloat() ?: 0F,
            isPriceCampaign = product.prices.promo != null,
            currencyCode = product.prices.currency?.code,
            imageUrl = if (product.images.main.containsKey(chosenColor)) product.images.main[chosenColor]?.image ?: ""
                else product.images.main.values.firstOrNull()?.image ?: "",
            productCode = product.productId,
            l1Id = product.l1Id,
            l2Id = product.representative.l2Id,
            swatchImagesUrl = product.colors.filter { it.display.showFlag }.mapNotNull { product.images.chip[it.displayCode] },
            genderName = product.genderName,
            displayCode = chosenColor,
            colorCode = product.representative.color.code,
            flags = product.representative?.toFlags(product.promotionText),
            variations = product.sizes.filter { it.code.isNotEmpty() && it.name.isNotEmpty() && it.display.showFlag }.map { Size(it.code, it.name) },
            reviewScore = product.rating.average.toFloat(),
            reviewCount = product.rating.count,
            priceGroup = product.priceGroup,
            storeStockOnly = product.storeStockOnly,
          )
        }
    }

    /**
     * Product and price flags; a price flag shows the promotion text when there is one.
     */
    @JvmStatic
    fun ProductRepresentative.toFlags(promotionText: String?): ArrayList<ProductFlag2> {
        // Product flags come before price flags, and each group keeps its order.
        val allFlags = ArrayList<ProductFlags.FlagContents>()
        allFlags.addAll(flags.productFlags)
        allFlags.addAll(flags.priceFlags)
        // A flag of type "price_flag" named "Sale" with promotion text "2 for 1" gets the label "2
        // for 1"; flags of other types keep their own names.
        return allFlags.mapTo(ArrayList()) { contents ->
            ProductFlag2(
                contents.id,
                contents.code,
                if (promotionText.isNotNullOrEmpty() && contents.type == "price_flag") promotionText else contents.name,
                contents.type,
                FlagType.colorResForKey(contents.flagColor),
                contents.detail,
                true,
                contents.nameWording,
            )
        }
    }
  }
}
