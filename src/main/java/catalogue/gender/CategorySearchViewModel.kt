package catalogue.gender

import cms.CmsBlock
import app.catalogue.content.Destination
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import paging.adapter.CompletedState
import paging.adapter.LoadedState
import paging.adapter.PagingFailure
import paging.adapter.PagingState
import app.filter.ui.ProductSearchView
import app.error.BaseErrorViewModel

class CategorySearchViewModel(
    val useCase: CategoryRepository,
    val searchUseCase: ProductSearchView,
    observeOnScheduler: Scheduler,
) : BaseErrorViewModel(useCase) {

    data class CategoryDataModel(
        val gender: String?,
        val selectedPosition: Int,
        val categories: List<CmsBlock.Category>
    )

    data class ClickedCategory(
        val category: CmsBlock.Category,
        val oldPosition: Int
    )

    /**
     * Set by loadCategories. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gender: String

    val categoriesSubject = PublishSubject.create<CategoryDataModel>()
    val genderSubject = PublishSubject.create<PagingState>()
    val categorySubject = PublishSubject.create<ClickedCategory>()
    val querySubject = PublishSubject.create<Pair<String, Destination?>>()
    var selectedPosition = 0
    private val categoriesSubscription = SerialDisposable().also { disposables.add(it) }

    /**
     * The streams under the names the category screen observes: the loaded categories, the
     * clicked category with the previously selected position, and the destination to open.
     */
    val categories: PublishSubject<CategoryDataModel>
        get() = categoriesSubject

    val clickedCategory: PublishSubject<ClickedCategory>
        get() = categorySubject

    val destination: PublishSubject<Pair<String, Destination?>>
        get() = querySubject

    init {
        // Same mapping as the gender selector: false gives LoadedState and true gives
        // CompletedState, on observeOnScheduler.
        useCase.loadingSignal()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = {
                genderSubject.onNext(if (!it) LoadedState() else CompletedState())
            })
            .addTo(disposables)

        // Errors reach genderSubject as a PagingFailure whose connection state value may be null.
        error()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = {
                genderSubject.onNext(PagingFailure(it.connectionState?.value))
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        // The search use case is disposed together with this model's own subscriptions.
        searchUseCase.dispose()
        super.onCleared()
    }

    /**
     * A tap on a category cell: the category becomes the selected one, and categorySubject reports
     * it with the position that was selected before, so that cell can be unchecked.
     */
    fun selectCategory(category: CmsBlock.Category, position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        categorySubject.onNext(ClickedCategory(category, oldPosition))
    }

    /**
     * A tap on a sub category cell: its name and destination go out on querySubject.
     */
    fun onCategoryClicked(item: CmsBlock.Item) {
        querySubject.onNext(item.name to item.destination)
    }

    fun loadCategories(gender: String) {
        this.gender = gender
        // Each call replaces the previous call's subscription, which lasts until onCleared. gender and selectedPosition
        // are read when a block arrives, not when the call was made.
        useCase
            .categoriesFor(gender)
            .subscribeBy(onNext = {
                categoriesSubject.onNext(CategoryDataModel(this.gender, selectedPosition, it.items))
            })
            .let { categoriesSubscription.set(it) }
    }
}
