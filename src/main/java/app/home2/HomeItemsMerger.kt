/*
 * Merges a home layout with separately loaded favourites, recommendations, ranking, recently
 * viewed and store selection into a new HomeBusinessModel. Each item's layout data is handled by
 * type. Recommendation, ranking and recently viewed sections take their products from the matching
 * response, and collection sections are filled from favourites. The personalized store section
 * takes the store name and id, and other types pass through. mapNotNull drops items whose section
 * ends up without data, so the output keeps the home order but may be shorter.
 */
package app.home2

import app.catalogue.content.HomeBusinessModel
import app.catalogue.content.NewRecommendationData
import app.catalogue.content.PersonalizedStoreData
import app.catalogue.content.ProductCollectionData
import app.catalogue.content.RankingData
import app.catalogue.content.RecentlyViewedData
import app.catalogue.content.RecommendationData
import app.product.model.Item
import app.product.model.ProductCollectionBusinessModel
import app.product.model.ProductRecommendationBusinessModel
import storeselection.StoreSelection
import kotlin.jvm.functions.Function6

/**
 * Holds no state, so one instance can be reused for every combination.
 */
internal class HomeItemsMerger
    : Function6<HomeBusinessModel, ProductCollectionBusinessModel, ProductRecommendationBusinessModel, ProductRecommendationBusinessModel,
        ProductRecommendationBusinessModel, StoreSelection, HomeBusinessModel> {

    // Three arguments share the type ProductRecommendationBusinessModel. Swapping them at the call
    // site still compiles but fills the wrong sections.
    override fun invoke(homeResponse: HomeBusinessModel, favouritesResponse: ProductCollectionBusinessModel,
                   recommendationsResponse: ProductRecommendationBusinessModel,
                   rankingResponse: ProductRecommendationBusinessModel,
                   recentlyViewedResponse: ProductRecommendationBusinessModel,
                   storeSelection: StoreSelection): HomeBusinessModel {
        val recommendations = recommendationsResponse.items
        val favourites = favouritesResponse.items
        val ranking = rankingResponse.items
        val recentlyViewed = recentlyViewedResponse.items
        // A null from the when removes the item. For example, items [RecommendationData,
        // RankingData, other] with an empty ranking list give [RecommendationData, other].
        val items = homeResponse.items.mapNotNull { item ->
            item.layoutData.let {
                when (it) {
                    is RecommendationData -> when {
                        // RecommendationData and NewRecommendationData both read the same
                        // recommendations list, so they are kept or dropped together.
                        recommendations.isNotEmpty() -> {
                            // Unlike the other branches, this one mutates the existing layout data
                            // and returns the same item. It assigns a new mutable list built from
                            // the recommendations.
                            it.items = recommendations.toMutableList()
                            recommendations.size
                            item
                        }
                        else -> {
                            null
                        }
                    }
                    is NewRecommendationData -> when {
                        // totalHits is the received count, so 12 recommendations give 12. The
                        // title comes from the response, while schemes stay from the home item.
                        recommendations.isNotEmpty() -> item.withLayoutData(
                                NewRecommendationData(
                                        totalHits = recommendations.size,
                                        title = recommendationsResponse.title,
                                        schemes = it.schemes,
                                        products = recommendations))
                        else -> {
                            null
                        }
                    }
                    is RankingData -> when {
                        // Same rebuild for ranking, using the ranking response's own title and
                        // count.
                        ranking.isNotEmpty() -> item.withLayoutData(
                                RankingData(totalHits = ranking.size,
                                        title = rankingResponse.title,
                                        schemes = it.schemes,
                                        products = ranking))
                        else -> null
                    }
                    is RecentlyViewedData -> when {
                        // Same rebuild for recently viewed; an empty list drops the section.
                        recentlyViewed.isNotEmpty() -> {
                            item.withLayoutData(RecentlyViewedData(
                                    totalHits = recentlyViewed.size,
                                    title = recentlyViewedResponse.title,
                                    schemes = it.schemes,
                                    products = recentlyViewed))
                        }
                        else -> {
                            null
                        }
                    }
                    is ProductCollectionData -> if (it.products.isEmpty()) {
                        // A collection that lists no products is dropped before any favourites
                        // lookup.
                        null
                    } else {
                        // Look up each listed product among the favourites items
                        // by productId and price group, skipping those not found
                        val items = it.products.mapNotNull { payload ->
                            favourites.find {
                                // Inside find, it is the favourites item. In the following map, it
                                // again means the collection data, whose analyticsEventCategory
                                // becomes gaCategory. find takes the first match, and the result
                                // follows the order of the collection's products.
                                it.productId == payload.productId && it.priceGroupSequence == payload.priceGroup
                            }
                        }
                                .map { favItem ->
                                    Item(
                                            name = favItem.name,
                                            mainImageUrl = favItem.mainImageUrl,
                                            l1Id = favItem.l1Id,
                                            l2Id = favItem.l2Id,
                                            colorCode = favItem.colorCode,
                                            productId = favItem.productId,
                                            price = favItem.price,
                                            currency = favItem.currency,
                                            discounted = favItem.discounted,
                                            isFavorite = favItem.isFavorite,
                                            priceGroupSequence = favItem.priceGroupSequence,
                                            flags = favItem.flags,
                                            colorChip = favItem.colorChip,
                                            gaCategory = it.analyticsEventCategory)
                                }
                        val subscribeKey = items.toMutableList()
                        // copy keeps the collection's other fields and replaces only
                        // productListItems.
                        val selected = it.copy(productListItems = subscribeKey)
                        // A collection whose products all miss the favourites is kept with an
                        // empty list, unlike the empty-products case above.
                        item.withLayoutData(selected)
                    }
                    is PersonalizedStoreData ->
                        item.withLayoutData(PersonalizedStoreData(selectedStoreName = storeSelection.storeDisplayName,
                                selectedStoreId = storeSelection.storeId,
                                gaCategory = it.gaCategory))
                    else -> item
                }
            }
        }
        // The result is built from the merged items alone.
        return HomeBusinessModel(items)
    }
}
