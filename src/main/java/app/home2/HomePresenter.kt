package app.home2

import app.error.BaseErrorViewModel
import app.startup.AppConfig
import io.reactivex.rxjava3.kotlin.addTo as b
import io.reactivex.rxjava3.kotlin.subscribeBy as i
import io.reactivex.rxjava3.subjects.BehaviorSubject

class HomePresenter(val useCase: HomeEntryPoint) : BaseErrorViewModel(useCase) {

    private val stateSubject = BehaviorSubject.create<AppConfig>()

    fun getSearchState() = useCase.getAnalyticsSettings()

    /** The selected store (getSearchState), whose id deep links of the home screen carry. */
    fun getUriSetting() = getSearchState()

    /** The saved store selection, as a property. */
    val searchState: storeselection.StoreSelection
        @JvmName("searchStateValue") get() = getSearchState()

    /**
     * Subscribed once at construction and released with disposables. The first handler pushes a
     * default AppConfig().
     */
    init {
        useCase.getShouldShowFormat()
                .i({ stateSubject.onNext(AppConfig()) },
                        onNext = { stateSubject.onNext(it) }).b(disposables)
    }
}
