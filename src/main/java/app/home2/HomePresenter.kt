package app.home2

import app.error.BaseErrorViewModel
import app.startup.AppConfig
import ws.b
import ws.i

class HomePresenter(val useCase: HomeEntryPoint) : BaseErrorViewModel(useCase) {

    private val stateSubject = bt.a_2.z<AppConfig>()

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
