package bus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide loading-state events: DeepLinkActivity posts true when the flexible update has been
 * downloaded and its snackbar is due; observers see the values posted after they subscribe.
 */
class LoadingStateBus private constructor() {

    private val states = PublishSubject.create<Boolean>()

    fun post(isLoading: Boolean) = states.onNext(isLoading)

    fun observe(): Observable<Boolean> = states.hide()

    companion object {
        private val instance = LoadingStateBus()

        @JvmStatic
        fun getInstance(): LoadingStateBus = instance
    }
}
