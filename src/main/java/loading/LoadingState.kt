package loading

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The app-wide loading indicator state: screens switch it on while they wait (a push being opened,
 * an update being installed) and off again; the indicator follows [visibility].
 */
class LoadingState private constructor() {

    private val visibleSubject = BehaviorSubject.createDefault(false)

    val visibility: Observable<Boolean> get() = visibleSubject.distinctUntilChanged()

    fun setVisible(visible: Boolean) = visibleSubject.onNext(visible)

    fun update(visible: Boolean) = setVisible(visible)

    fun setActive(active: Boolean) = setVisible(active)

    fun onNext(visible: Boolean) = setVisible(visible)

    companion object {
        private val instance = LoadingState()

        @JvmStatic
        fun getInstance(): LoadingState = instance
    }
}
