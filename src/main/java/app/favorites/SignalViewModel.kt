package app.favorites

import androidx.lifecycle.f0_2
import bt.a_2

/**
 * Holds no state. Its only work is the call in init.
 */
class SignalViewModel : f0_2() {
    init {
        // Creates the signal subject; the result is not kept
        a_2.z<Any>()
    }
}
