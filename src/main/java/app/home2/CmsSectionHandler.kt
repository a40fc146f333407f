/*
 * Turns a home layout model into data requests. It starts the recommendation fetch from the
 * product sections, pools product collection IDs, builds style fetch parameters from styling
 * sections, and resets store selection for personalized store sections. Only the first value of
 * the pair is read. Style fetches are deduplicated in a LinkedHashSet and each one runs on its own
 * timer 200 ms later. updateItems is called once, after every layout item has been scanned.
 */
package app.home2

import com.quamenix.data.cms.entity.CmsDataType
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.listOrNull
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import app.home3.updateItems
import app.home3.updateStoreSelection
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.catalogue.content.PersonalizedStoreData
import app.catalogue.content.ProductCollectionData
import app.catalogue.content.RankingData
import app.catalogue.content.RecentlyViewedData
import app.catalogue.content.StylingData
import app.catalogue.content.ProductSection
import app.catalogue.content.NewRecommendationData
import app.catalogue.content.HomeBusinessModel
import app.catalogue.content.SourceType
import app.catalogue.content.ProductIdWithPriceGroup

internal class CmsSectionHandler(
    private val homeViewModel: HomeViewModel
) : Function1<Pair<HomeBusinessModel, *>, Unit> {

    override fun invoke(pair: Pair<HomeBusinessModel, *>) {
        val homeBusinessModel = pair.first
        val styleIds = ArrayList<ProductIdWithPriceGroup>()
        val layoutDataItems = homeBusinessModel.items
        val fetchItems = LinkedHashSet<HomeViewModel.FetchStylesParameters>()
        // The recommendation block runs only when listOrNull yields a list of the product
        // sections.
        layoutDataItems.mapNotNull {
            it.layoutData as? ProductSection
        }.listOrNull()?.apply {
            var openableSchemes = firstOrNull {
                it is NewRecommendationData
            }?.schemes
            // A NewRecommendationData's own schemes win. If they are null or empty, the first
            // section with schemes is used, and failing that the literal default. Example:
            // sections with schemes "" (new recommendation) and "x" (ranking) give "x".
            if (openableSchemes.isNullOrEmpty()) {
                openableSchemes = firstOrNull {
                    it.schemes.isNotNullOrEmpty()
                }?.schemes ?: "apphome_rr"
            }

            // The two flags say whether any ranking or recently viewed section is in the layout.
            homeViewModel.homeUseCase.fetchHomeRecommendations(openableSchemes, any { it is RankingData },
                any { it is RecentlyViewedData })
        }

        layoutDataItems.forEach { item ->
            (item.layoutData as? ProductCollectionData)?.run {
                // Products of every collection are pooled in layout order and sent together at the
                // end.
                styleIds.addAll(products)
            }
            (item.layoutData as? StylingData)?.let { stylingData ->
                val isOfficial = stylingData.type == SourceType.OFFICIAL.key
                // isOfficial picks the sort order, and for hashtags it decides whether a fetch is
                // added at all. Data types other than the three below add nothing.
                when (stylingData.dataType) {
                    CmsDataType.STYLE_IDS -> stylingData.styleIds?.let {
                        if (it.isNotNullOrEmpty()) {
                            homeViewModel.addStyleItem(
                                fetchItems,
                                it,
                                isOfficial,
                                20,
                                null,
                                null,
                                if (isOfficial)
                                    "style_id"
                                else "id_ugc_dist_content",
                                stylingData.dataType
                            )
                        }
                    }
                    CmsDataType.HASH_TAG -> stylingData.hashTags?.let {
                        if (it.isNotNullOrEmpty() && !isOfficial){
                            homeViewModel.addStyleItem(
                                fetchItems,
                                null,
                                isOfficial,
                                16,
                                it,
                                null,
                                "ec_likes_7days:desc",
                                CmsDataType.HASH_TAG
                            )
                        }
                    }
                    CmsDataType.PRODUCT_IDS_PLUS_COLOR -> stylingData.productIdAndColor?.let {
                        // The default list is joined with commas and its size becomes the limit.
                        // For example, three entries give "a,b,c" with limit 3.
                        val products = it.default?.joinToString(",")
                        if (products.isNotNullOrEmpty()) {
                            homeViewModel.addStyleItem(
                                fetchItems,
                                null,
                                isOfficial,
                                it.default?.size ?: 0,
                                null,
                                products,
                                if (isOfficial)
                                    "display_start_at:desc"
                                else "ec_likes_7days:desc",
                                CmsDataType.PRODUCT_IDS_PLUS_COLOR
                            )

                        }
                    }
                    else -> Unit
                }
            }
            (item.layoutData as? PersonalizedStoreData)?.let {
                // Each personalized store section repeats this call with false.
                homeViewModel.storeSelectionUseCase.updateStoreSelection(false)
            }
        }
        // Equal parameter sets collapse in the LinkedHashSet, so each distinct fetch is scheduled
        // once, in first-seen order.
        fetchItems.forEach {
            // Each fetch gets a fresh Timer and so its own background thread. The task cancels its
            // timer in finally so that thread ends even when the refresh throws.
            val timer = Timer()
            val refresh = DelayedContentRefresh(homeViewModel, it.styleId, it.isOfficial, it.limit,
                it.hashtag, it.products, it.order, it.dataType)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        refresh.run()
                    } finally {
                        timer.cancel()
                    }
                }
            },
                200L
            )
        }
        // Uses offset 0 with the pooled IDs; an empty list is still passed when the layout has no
        // collections.
        homeViewModel.homeUseCase.updateItems(styleIds, 0)
    }
}
