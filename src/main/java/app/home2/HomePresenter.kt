package app.home2

import app.error.BaseErrorViewModel
import app.startup.AppConfig
import ws.b
import ws.i
import io.reactivex.rxjava3.subjects.BehaviorSubject

class HomePresenter(val useCase: HomeEntryPoint) : BaseErrorViewModel(useCase) {

    private val stateSubject = BehaviorSubject.create<AppConfig>()

    fun getSearchState() = useCase.getAnalyticsSettings()

    /**
     * Subscribed once at construction and released with disposables. The first handler pushes a
     * default AppConfig().
     */
    init {
        useCase.getShouldShowFormat()
                .i({ stateSubject.g(AppConfig()) },
                        onNext = { stateSubject.g(it) }).b(disposables)
    }
}
