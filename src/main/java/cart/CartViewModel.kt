package cart

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CartViewModel(val useCase: CartView,
                         val observeOnScheduler: Scheduler,
                         val subscribeOnScheduler: Scheduler
) : ViewModel() {

    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds 0 until the first count is set.
     */
    val count = ObservableInt(0)

    /** The cart use case, as the web pages refresh the badge through it. */
    val cartDataManager: CartView
        get() = useCase


    /**
     * Clearing tears down this model's own disposables and the use case together, so no stream
     * outlives the ViewModel.
     */
    override fun onCleared() {
        disposables.dispose()
        useCase.dispose()
    }
}
