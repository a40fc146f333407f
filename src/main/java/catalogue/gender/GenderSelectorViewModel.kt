package catalogue.gender

import analytics.AnalyticsTracker2
import app.category.SelectedCategories
import app.filter.section.ProductFacets
import app.filter.section.SearchHistory
import app.home2.HomeView
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import paging.adapter.CompletedState
import paging.adapter.LoadedState
import paging.adapter.PagingFailure
import paging.adapter.PagingState
import app.filter.ui.ProductSearchView
import app.error.BaseErrorViewModel

class GenderSelectorViewModel(
    val useCase: ProductSearchView,
    val homeUseCase: HomeView,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler,
) : BaseErrorViewModel(useCase) {
    /**
     * GenderSelectionHandler sets both fields. genders stays empty until the first facets arrive,
     * and that emptiness marks the first load.
     */
    var selectedEntity: ProductFacets? = null
    var genders: List<Gender> = listOf()
    val loadingSubject = PublishSubject.create<SelectedCategories>()
    val genderSelectionSubject = PublishSubject.create<Pair<ProductFacets, Int>>()
    val dialogSubject = PublishSubject.create<PagingState>()

    /** The category chosen in the list, whose products the screen opens. */
    val openProductList: PublishSubject<SelectedCategories>
        get() = loadingSubject

    /** The taxonomy tree of the selected facets, which the class category pages read. */
    val taxonomy: ProductFacets?
        get() = selectedEntity

    /** The search history of the product search, where a chosen category is saved. */
    val searchHistoryUseCase = SearchHistoryWriter(useCase)

    /** A class category chosen in a category page: it goes out on openProductList. */
    val categorySelectedEvent = SelectionEvent(loadingSubject)

    val analyticsManager: AnalyticsTracker2
        get() = firebaseAnalyticsManager

    /** Saves a history entry through the product search's history. */
    class SearchHistoryWriter(private val searchView: ProductSearchView) {
        fun addSearchHistory(history: SearchHistory) = searchView.saveHistory(history)
    }

    /** Sends a chosen category to the subject that the product-list page reads. */
    class SelectionEvent(private val subject: PublishSubject<SelectedCategories>) {
        fun send(selection: SelectedCategories) = subject.onNext(selection)
    }

    data class Gender(
        val id: Int,
        val name: String
    )

    init {
        // A false loading signal becomes LoadedState and a true one CompletedState. Both go to
        // dialogSubject on observeOnScheduler.
        useCase.loadingSignal()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = {
                dialogSubject.onNext(if (!it) LoadedState() else CompletedState())
            })
            .addTo(disposables)

        // Errors share dialogSubject as a PagingFailure whose connection state value may be null.
        error()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = {
                dialogSubject.onNext(PagingFailure(it.connectionState?.value))
            })
            .addTo(disposables)
    }

}
