package app.home

import androidx.lifecycle.ViewModel
import app.event.Signal
import bt.b_2

class ProductPopupViewModel : ViewModel() {
    val closeSignal: b_2<Signal> = b_2.create()
    /**
     * messageSignal carries a String payload; closeSignal carries a Signal.
     */
    val messageSignal: b_2<String> = b_2.create()

}
