package app.filter.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.account.presenter.Taxonomy
import app.config.FeatureFlagsConfiguration
import app.config.UrlBuilder
import app.error.BaseErrorViewModel
import app.filter.section.CategoryNode
import app.filter.section.HistoryType
import app.filter.section.KeywordSuggestionModel as KeywordSuggestionBusinessModel
import app.filter.section.SearchHistory as OrderHistory
import app.filter.section.ProductFacets
import app.productfilter.SearchSuggestType as SearchKind
import java.util.Locale
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import app.filter.section.Suggestion
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchViewModel2(
  useCase: ProductSearchView,
  featureFlagsConfiguration: FeatureFlagsConfiguration,
  private val urls: UrlBuilder,
  private val observeOnScheduler: Scheduler
) : BaseErrorViewModel(useCase) {

  data class ProductInfo(
    val genderId: Int,
    val classId: Int,
    val displayText: String,
    val categoryId: Int?,
    val nextCategories: List<CategoryNode>,
    val genderName: String?,
    val genderKey: String?,
    val classKey: String?
  )

  /**
   * The search use case behind this screen: suggestions, history and the taxonomy tree.
   */
  val repository: ProductSearchView = useCase

  /**
   * The same use case under the name the suggestion tabs read it by.
   */
  val useCase16: ProductSearchView
    get() = repository

  val isLoading: ObservableBoolean = ObservableBoolean(false)

  var query = ""

  val searchRequests: PublishSubject<Pair<SearchKind, String>> = PublishSubject.create()

  init {
    // Each searched query asks the use case for its suggestions.
    searchRequests.subscribe { repository.requestSuggestions(it.second) }.addTo(disposables)
  }

  val keywordFeatures: PublishSubject<KeywordSuggestionBusinessModel.FeatureEntry> = PublishSubject.create()

  val productSelections: PublishSubject<Pair<SearchKind, ProductInfo>> = PublishSubject.create()

  val clearSearch: PublishSubject<String> = PublishSubject.create()

  val categoryChanges: PublishSubject<Pair<String, String>> = PublishSubject.create()

  val suggestionSelections: PublishSubject<String> = PublishSubject.create()

  val submitQueries: PublishSubject<String> = PublishSubject.create()

  val featureEnabled: ObservableBoolean = ObservableBoolean(featureFlagsConfiguration.isFeaturePageEnabled)

  val filterClicks: PublishSubject<KeywordSuggestionBusinessModel.SuggestionItem> = PublishSubject.create()

  val genderClicks: PublishSubject<KeywordSuggestionBusinessModel.KeywordEntry> = PublishSubject.create()

  val featureSelections: PublishSubject<KeywordSuggestionBusinessModel.FeatureEntry> = PublishSubject.create()

  val suggestionClicks: PublishSubject<KeywordSuggestionBusinessModel.CategoryEntry> = PublishSubject.create()

  val historyEntries: PublishSubject<OrderHistory> = PublishSubject.create()

  val historyKeywords: PublishSubject<String> = PublishSubject.create()

  val hasQuery: ObservableBoolean = ObservableBoolean(false)

  val hasHistory: ObservableBoolean = ObservableBoolean(false)

  var categoryTree: ProductFacets = ProductFacets(emptyMap())

  val suggestionCount: ObservableInt = ObservableInt(0)

  val hasProducts: ObservableBoolean = ObservableBoolean(false)

  val showEmpty: ObservableBoolean = ObservableBoolean(false)

  /**
   * Bolds only the first case-insensitive match of query. Both sides are lowercased with one
   * locale so the index fits the original title, e.g. "Blue Shirt" with "shirt" bolds 5 to 10. An
   * empty query matches at 0 and adds an empty span.
   */
  fun highlightMatch(itemTitle: String): SpannableString {
    val index = itemTitle.toLowerCase(Locale.US).indexOf(query.toLowerCase(Locale.US))
    if (index > -1) {
      val baseSpan = SpannableString(itemTitle)
      baseSpan.setSpan(TextAppearanceSpan(null, Typeface.BOLD, -1, null, null), index,
          index + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      return baseSpan
    }
    return SpannableString(itemTitle)
  }

  fun onSuggestionSelected(suggestion: KeywordSuggestionBusinessModel.CategoryEntry, isSearchStage: Boolean) {
    // Prefers the level-2 id, then the suggestion's own id, then 0.
    val categoryId: Int = suggestion.l2CategoryId ?: suggestion.id ?: 0
    val categoryName: String = suggestion.l2CategoryName ?: suggestion.title ?: ""
    val classId: Int?
    val className: String?
    if (suggestion.l2CategoryId != null) {
      classId = suggestion.id
      className = suggestion.title
    } else {
      classId = null
      className = null
    }
    val classCategories: List<CategoryNode> =
      if (isSearchStage) categoryTree.nodesOf(Taxonomy.CATEGORY, suggestion.l2CategoryId) else suggestion.nextCategories
    val genderId = suggestion.l1CategoryId?.toInt()
    // The label has one part without a level-2 name, two with one: "MEN / Tops" splits into "MEN "
    // and " Tops". Any other count sends no tracking URL.
    val details: List<String> = categoryLabel(suggestion).split("/")

    // Track the selected category
    if (details.size == 1) {
      val classEntry = categoryTree.nodesOf(Taxonomy.CLASS, null).firstOrNull({ it.id == suggestion.id })
      // Path is base, lowercased gender, class key. A null name or key is written as the text null
      // by the template.
      suggestionSelections.onNext("${urls.getBaseUrl()}/${suggestion.l1CategoryName?.toLowerCase(Locale.ROOT)}/${classEntry
          ?.key}")
    } else if (details.size == 2) {
      // For two parts the suggestion is a CATEGORY node, and its level-2 id finds the parent CLASS
      // node.
      val categoryEntry = categoryTree.nodesOf(Taxonomy.CATEGORY, null).firstOrNull({ it.id == suggestion.id })
      val classEntry = categoryTree.nodesOf(Taxonomy.CLASS, null).firstOrNull({ it.id == suggestion.l2CategoryId })
      suggestionSelections.onNext("${urls.getBaseUrl()}/${suggestion.l1CategoryName?.toLowerCase(Locale.ROOT)}/${classEntry
          ?.key}/${categoryEntry?.key}")
    }

    isLoading.set(true)

    val genderItem = OrderHistory.HistoryAttribute(suggestion.l1CategoryId ?: 0,
        suggestion.l1CategoryName ?: "", suggestion.genderKey)
    val classItem = OrderHistory.HistoryAttribute(categoryId, categoryName, suggestion.classKey)
    // A third history level exists only when className was set, which needs a level-2 id.
    val categoryItem = if (className != null) OrderHistory.HistoryAttribute(classId, className, null) else null
    // Stores the enum ordinal, so reordering Taxonomy constants changes the meaning of saved
    // values.
    val categoryType = if (suggestion.l2CategoryId != null) Taxonomy.CATEGORY.ordinal else Taxonomy.CLASS.ordinal
    saveHistory(OrderHistory(HistoryType.CATEGORY, genderItem = genderItem,
        classItem = classItem, categoryItem = categoryItem, categoryType = categoryType))
  }

  fun updateQuery(kind: SearchKind, query: String) {
    // Stored before emitting so highlightMatch already uses the new text.
    this.query = query
    searchRequests.onNext(Pair(kind, query))
  }

  fun submitSearch(query: CharSequence) {
    this.query = query.toString()
    repository.showKeyword(this.query)
    // True for any non-empty text, whitespace included.
    hasQuery.set(this.query.length > 0)
  }

  fun saveHistory(history: OrderHistory) {
    repository.showHistory(history)
  }

  /**
   * The search contents screen's state: whether the trending words row shows, whether the last tap
   * picked a suggestion or a feature.
   */
  val isTrendingWordsVisible: ObservableBoolean = ObservableBoolean(false)

  val isSuggestionSelected: ObservableBoolean = ObservableBoolean(false)

  val isFeatureSelected: ObservableBoolean = ObservableBoolean(false)

  /**
   * The search contents screen's requests: the title of a tapped trending word (for analytics),
   * a web link to open, and an in-app link with its referrer (a tapped feature trending word's link
   * and title, categoryChanges).
   */
  val trendingWordsRequests: PublishSubject<String> = PublishSubject.create()

  val navigateToWebUri: PublishSubject<String> = PublishSubject.create()

  val navigateToNativeUri: PublishSubject<Pair<String, String>>
    get() = categoryChanges

  /** The scheduler that results are observed on, under the name the search contents screen uses. */
  val uiScheduler: Scheduler
    get() = observeOnScheduler

  /**
   * A category page to open, with everything the navigator's product list needs: the gender and
   * category ids, the category's title, the sub-category id, the categories one level down and the
   * gender's and category's name and keys.
   */
  data class CategoryNavigation(
    val genderId: Int,
    val categoryId: Int,
    val categoryName: String,
    val subcategoryId: Int?,
    val categories: List<CategoryNode>,
    val genderName: String?,
    val genderKey: String?,
    val categoryKey: String?
  )

  /** The category pages to open, with the source that picked them. */
  val navigateToSkuList: PublishSubject<Pair<SearchKind, CategoryNavigation>> = PublishSubject.create()

  /** The features to open (tapped suggestions and feature histories). */
  val openFeaturesRequests: PublishSubject<KeywordSuggestionBusinessModel.FeatureEntry>
    get() = keywordFeatures

  /** The tapped history rows. */
  val openHistory: PublishSubject<OrderHistory>
    get() = historyEntries

  /** The tapped product (category) suggestions, as the category levels they name. */
  val openSuggestionCategory: Observable<Suggestion.Category> = filterClicks.map {
    Suggestion.Category(it.gender, it.classInfo, it.category, it.nextCategories, it.kind)
  }

  /** The tapped keyword suggestions. */
  val openSuggestionKeyword: PublishSubject<KeywordSuggestionBusinessModel.KeywordEntry>
    get() = genderClicks

  /** The tapped feature suggestions. */
  val openSuggestionFeature: PublishSubject<KeywordSuggestionBusinessModel.FeatureEntry>
    get() = featureSelections

  /** The tapped category suggestions. */
  val openSuggestionTaxonomy: PublishSubject<KeywordSuggestionBusinessModel.CategoryEntry>
    get() = suggestionClicks

  /** The taxonomy tree that the categories one level down are looked up in. */
  val categoryProvider: ProductFacets
    get() = categoryTree

  companion object {

    @JvmStatic
    fun categoryLabel(categoryData: KeywordSuggestionBusinessModel.CategoryEntry): String {
      // A null or empty level-2 name gives the upper-cased gender alone, or "" when that is null
      // too.
      if (categoryData.l2CategoryName.isNullOrEmpty()) {
        return categoryData.l1CategoryName?.toUpperCase(Locale.ROOT) ?: ""
      }
      // Example: "men" and "Tops" give "MEN / Tops". A null gender gives "null / Tops".
      return "${categoryData.l1CategoryName?.toUpperCase(Locale.ROOT)} / ${categoryData.l2CategoryName}"
    }
  }
}
