package app.search

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.productfilter.SearchSuggestionTab
import com.quamenix.design.paging.PagingAdapter
import io.reactivex.rxjava3.subjects.PublishSubject
import paging.adapter.LoadMoreSignal
import app.config.AppStateBase
import app.config.DeepLinkRouter2
import app.filter.section.FilterGroup
import app.search.filter.FilterSectionItem
import app.productlist2.SearchViewModel
import app.filter.section.CategoryNode
import app.navigation.Navigator
import app.filter.ui.SearchViewModel2
import app.productfilter.SearchSuggestType
import app.home2.HomePresenter
import storeselection.StoreSelection

/** Dispatches uri to the router's listener (see [DeepLinkRouter2.dispatch]). */
fun DeepLinkRouter2.observe(uri: Uri): Boolean = dispatch(uri)

/** The selected store (see [HomePresenter.getUriSetting]), as the search contents screen reads it. */
fun HomePresenter.homeState(): StoreSelection = getUriSetting()

/** The selected store's id, which the deep links that the search contents screen opens carry. */
val StoreSelection.uri: String
    get() = storeId

/** Sets the list up for paging (see [PagingAdapter.setUpRecyclerView]). */
fun PagingAdapter<*>.setupLoadMore(recyclerView: RecyclerView) = setUpRecyclerView(recyclerView)

/** Emits when the list scrolls near its end and wants the next page. */
val PagingAdapter<*>.loadMore: PublishSubject<LoadMoreSignal>
    get() = loadMoreSignal

/** Marks the paging as done (see [PagingAdapter.updateStatus]). */
fun PagingAdapter<*>.setLoadCompleted(completed: Boolean) = updateStatus(completed)

/** The suggestion tabs of the pager, in pager order. */
var SearchSuggestionPagerAdapter.tabItems: List<SearchSuggestionTab>
    get() = tabs
    set(value) {
        tabs = value
    }

/** Routes a feature's link to its screen, passing the feature's name on as the referrer. */
typealias ResolveUri = app.config.DeepLinkRouter

/** The keywords searched from the history, as the search contents screen records them. */
val SearchViewModel2.recentSearches: PublishSubject<String>
    get() = historyKeywords

/** The category pages to open (see [SearchViewModel2.onSuggestionSelected]). */
val SearchViewModel2.navigateToCategoryUri: PublishSubject<String>
    get() = suggestionSelections

/** Searches keyword, found through source (see [SearchViewModel2.updateQuery]). */
fun SearchViewModel2.requestSearch(source: SearchSuggestType, keyword: String) = updateQuery(source, keyword)

/** Opens the product list of a category (see [Navigator.openProductList]). */
fun Navigator.openCategory(
    genderId: Int,
    categoryId: Int,
    source: SearchSuggestType,
    subcategoryId: Int?,
    categoryName: String,
    genderKey: String?,
    categoryKey: String?,
    categories: List<CategoryNode>
) = openProductList(genderId, categoryId, source, subcategoryId, categoryName, genderKey, categoryKey, categories)

/**
 * Opens the product's detail page (see [Navigator.openProductDetail]); the navigator takes no
 * tracking code, so trackingCode goes nowhere.
 */
fun Navigator.openProductDetail(productId: String, from: String?, trackingCode: String?) =
    openProductDetail(productId, from)

/** Searches keyword, found through source (see [SearchViewModel.submitQuery]). */
fun SearchViewModel.searchKeyword(source: SearchSuggestType, keyword: String) = submitQuery(source, keyword)

/** The feature flags, under the name the search contents screen reads them by. */
val SearchViewModel.featureFlags: AppStateBase
    get() = featureFlagsConfiguration

/** The filter group that the summary button stands for. */
val FilterSectionItem.group: FilterGroup
    get() = filterSectionType

/** A feature history's feature name: the entry's keyword. */
val app.filter.section.SearchHistory.featureName: String
    get() = keyword

/** The gender level of a history entry. */
val app.filter.section.SearchHistory.gender: app.filter.section.SearchHistory.TaxonomyItem?
    get() = genderTaxonomy

/** The category (class) level of a history entry. */
val app.filter.section.SearchHistory.category: app.filter.section.SearchHistory.TaxonomyItem?
    get() = classTaxonomy

/** The sub-category level of a history entry. */
val app.filter.section.SearchHistory.subcategory: app.filter.section.SearchHistory.TaxonomyItem?
    get() = categoryTaxonomy

/** The category title of a history entry (see [app.filter.section.SearchHistory.name]). */
val app.filter.section.SearchHistory.categoryTitle: String
    get() = name

/** A keyword suggestion's keyword, gender name and gender id. */
val app.filter.section.KeywordSuggestionModel.KeywordEntry.keyword: String?
    get() = title
val app.filter.section.KeywordSuggestionModel.KeywordEntry.genderName: String?
    get() = l1Category
val app.filter.section.KeywordSuggestionModel.KeywordEntry.genderId: Int?
    get() = l1CategoryId

/** A feature suggestion's name: its title. */
val app.filter.section.KeywordSuggestionModel.FeatureEntry.name: String?
    get() = title

/** A category suggestion's label, as the suggestion row shows it (see [SearchViewModel2.categoryLabel]). */
val app.filter.section.KeywordSuggestionModel.CategoryEntry.label: String
    get() = SearchViewModel2.categoryLabel(this)

/** Opens a category suggestion (see [SearchViewModel2.onSuggestionSelected]). */
fun SearchViewModel2.selectCategory(suggestion: app.filter.section.KeywordSuggestionModel.CategoryEntry, isSearchStage: Boolean) =
    onSuggestionSelected(suggestion, isSearchStage)

/** The categories of level under parentId (see [app.filter.section.TaxonomyBusinessModel.nodesOf]). */
fun app.filter.section.ProductFacets.findCategories(level: app.account.presenter.Taxonomy, parentId: Int?) =
    nodesOf(level, parentId)

/** The search histories of a history state. */
val app.filter.section.QueryHistoryItem.searchHistories: List<app.filter.section.SearchHistory>
    get() = items

/** The trending words of a trending words answer. */
val com.quamenix.data.product.entity.local.TrendingWordsResult.words: List<com.quamenix.data.product.entity.local.Items>
    get() = items

/** Shows the paging state of the current query (see [PagingAdapter.applyStatus]); failures are shown. */
fun PagingAdapter<*>.onQueryChanged(status: paging.adapter.PagingStatus) = applyStatus(status, false)

/** A taxonomy node's key, as the category suggestions carry it. */
val CategoryNode.className: String
    get() = key

/** The flag's current value. */
val androidx.databinding.ObservableBoolean.value: Boolean
    get() = get()
