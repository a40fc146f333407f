package app.home

import androidx.lifecycle.ViewModel
import app.config.InstanceHolder
import bt.b_2

class NavigationViewModel : ViewModel() {
    /**
     * Declared val, so every reader sees the same signal instance.
     */
    val navigationSignal: b_2<InstanceHolder> = b_2()
}
