package app.product.model

import app.account.presenter.FlowerType
import app.review.ReviewItem
import com.quamenix.data.product.entity.Breadcrumbs

/**
 * Properties declared in the body are outside the constructor, so equals, hashCode and copy ignore
 * them; each copy computes its lazy values again on first access.
 */
data class ProductBusinessModel(
    val cached: Boolean,
    val l1Id: String?,
    val repSku: ProductSku?,
    val mainImages: Map<String, ProductImageInfo>,
    val subImages: List<ProductImageInfo>,
    val chipImages: Map<String, String>,
    val name: String?,
    val genderName: String?,
    val productId: String?,
    val productType: FlowerType,
    val skus: List<ProductSku>?,
    val catchCopy: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val customerServiceInformation: String?,
    val composition: String?,
    val colors: List<ProductColor2>?,
    val representativeColorCode: String?,
    val sizes: List<ProductSize2>?,
    val sizeChartUrl: String?,
    val sizeInformation: String?,
    val plds: List<ProductPld2>?,
    val rating: ProductRating2?,
    val flags: List<ProductFlag2>?,
    val careInstruction: String?,
    val reviewItems: List<ReviewItem>?,
    val salesAvailable: Boolean,
    val alterations: Map<String, ProductAlteration> = emptyMap(),
    val representativePrice: Float?,
    val representativeCurrency: String?,
    val representativeDualPrice: Float?,
    val representativeDualPriceCurrency: String?,
    val promoConditionText: String? = null,
    val multibuy: Multibuy? = null,
    val kingPromotion: ProductKingPromotion2? = null,
    val writeReviewAvailable: Boolean = false,
    val isFetchedInventories: Boolean = false,
    val nextModelProducts: List<NextProductModel> = emptyList(),
    val collectionModelProducts: List<CollectionProductModel> = emptyList(),
    val similarProducts: SimilarProductBusinessModel? = null,
    val breadcrumbs: Breadcrumbs? = null
) {
  // First non-null message found among the items of all alterations.
  val alterationMessage: String? by lazy {
    for (alteration in alterations.values) {
      for (item in alteration.items) {
        val message = item.detail?.message
        if (message != null) {
          // Returns the first message in map and item order; later messages are never read.
          return@lazy message
        }
      }
    }
    // Null when there are no alterations (the default) or no item carries a message.
    null
  }

  // True when any main or sub image has its computed flag set.
  val anyImageComputedFlag: Boolean by lazy {
    // Empty image collections give false; a match among main images skips scanning sub images.
    mainImages.any { it.value.computedFlag } || subImages.any { it.computedFlag }
  }

  // True when any main or sub image has its derived flag set.
  val anyImageDerivedFlag: Boolean by lazy {
    mainImages.any { it.value.derivedFlag } || subImages.any { it.derivedFlag }
  }

  // True when any main or sub image is explicitly flagged.
  val anyImageFlagged: Boolean by lazy {
    // Comparing with true makes a null flag count as not flagged.
    mainImages.any { it.value.flag == true } || subImages.any { it.flag == true }
  }

  companion object {
    /**
     * A product under the names of the cached product detail (ResponseConverter kind 5). The
     * article number is the product id, the description the long description, the promotion title
     * the promotion condition text, the size charts the size chart URL and the model size the size
     * information; the representative SKU, when not given, is the first SKU marked so. A product
     * that can be reserved is on sale. The swatch, flower, journey, model height and related items
     * have no field here and are not kept.
     */
    operator fun invoke(
        cached: Boolean,
        l1Id: String?,
        repSku: ProductSku?,
        images: Map<String, ProductImageInfo>,
        detailImages: List<ProductImageInfo>,
        chipImages: Map<String, String>,
        multiSwatch: Boolean,
        promotionTitle: String?,
        flowerBgPath: String?,
        flowerType: FlowerType,
        skus: List<ProductSku>?,
        description: String?,
        journeyIcon: String?,
        articleNo: String,
        name: String,
        composition: String?,
        colors: List<ProductColor2>?,
        sizeCharts: String?,
        sizes: List<ProductSize2>?,
        modelSize: String?,
        modelHeight: String?,
        rating: ProductRating2?,
        careInstruction: String?,
        representativeFlags: List<ProductFlag2>?,
        pldItems: List<ProductPld2>?,
        relatedItems: List<Any>,
        canReserve: Boolean,
        price: Float?,
        currency: String?,
        secondaryPrice: Float?,
        secondaryCurrency: String?,
        fromCache: Boolean
    ): ProductBusinessModel = ProductBusinessModel(
        cached = cached,
        l1Id = l1Id,
        repSku = repSku ?: skus?.firstOrNull { it.isRepresentative },
        mainImages = images,
        subImages = detailImages,
        chipImages = chipImages,
        name = name,
        genderName = null,
        productId = articleNo,
        productType = flowerType,
        skus = skus,
        catchCopy = null,
        shortDescription = null,
        longDescription = description,
        customerServiceInformation = null,
        composition = composition,
        colors = colors,
        representativeColorCode = (repSku ?: skus?.firstOrNull { it.isRepresentative })?.color?.code,
        sizes = sizes,
        sizeChartUrl = sizeCharts,
        sizeInformation = modelSize,
        plds = pldItems,
        rating = rating,
        flags = representativeFlags,
        careInstruction = careInstruction,
        reviewItems = null,
        salesAvailable = canReserve,
        representativePrice = price,
        representativeCurrency = currency,
        representativeDualPrice = secondaryPrice,
        representativeDualPriceCurrency = secondaryCurrency,
        promoConditionText = promotionTitle
    )

    @JvmStatic
    fun withSkus(
        model: ProductBusinessModel,
        skus: List<ProductSku>?
    ): ProductBusinessModel {
      // Passing null clears skus rather than keeping the model's existing list.
      return model.copy(skus = skus)
    }
  }
}
