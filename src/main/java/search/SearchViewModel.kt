/*
 * Exposes the search use case and four Rx subjects for search state, and disposes its
 * subscriptions when cleared.
 */
package search

import app.error.BaseErrorViewModel
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchViewModel(
    useCase: SearchUseCase,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : BaseErrorViewModel(useCase) {
    val searchUseCase: SearchUseCase = useCase

    override fun onCleared() {
        // Disposes this model's subscriptions before the base class runs its own cleanup.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * A BehaviorSubject replays its latest signal to new subscribers; the PublishSubjects below
     * deliver only later emissions.
     */
    val trendKeywords: BehaviorSubject<Unit> = BehaviorSubject.create()

    val userRegionList: PublishSubject<List<String>> = PublishSubject.create()
    val words: PublishSubject<List<String>> = PublishSubject.create()
    val currentLocation: PublishSubject<String> = PublishSubject.create()

}
