package search

import bt.a_2
import bt.b_2
import app.error.BaseErrorViewModel
import es.q_2

class SearchViewModel(
    useCase: SearchUseCase,
    observeOnScheduler: q_2,
    subscribeOnScheduler: q_2
) : BaseErrorViewModel(useCase) {
    /**
     * Same instance given to BaseErrorViewModel, kept here with its SearchUseCase type.
     */
    val searchUseCase: SearchUseCase = useCase

    /**
     * Runs disposables.d() before the base class's own clearing.
     */
    override fun onCleared() {
        disposables.d()
        super.onCleared()
    }

    val trendKeywords: a_2<Unit> = a_2.z()

    val userRegionList: b_2<List<String>> = b_2.z()
    val words: b_2<List<String>> = b_2.z()
    val currentLocation: b_2<String> = b_2.z()

}
