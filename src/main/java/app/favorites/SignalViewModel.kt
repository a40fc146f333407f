package app.favorites

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds no state. Its only work is the call in init.
 */
class SignalViewModel : ViewModel() {
    init {
        // Creates the signal subject; the result is not kept
        BehaviorSubject.create<Any>()
    }
}
