package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.l_2
import androidx.lifecycle.ViewModel
import bt.b_2

class FormViewModel : ViewModel() {
    /**
     * No property keeps any holder, so there is nothing here for views to bind to or observe.
     */
    init {
        // The observable holders are created but not kept.
        ObservableField("")
        ObservableField("")
        ObservableField("")
        ObservableFloat(0.0f)
        ObservableField("")
        ObservableBoolean(false)
        l_2<Any>()
        ObservableBoolean(false)
        ObservableField(1)
        ObservableBoolean()
        ObservableField("")
        ObservableField("")
        ObservableField("")
        ObservableField("")
        ObservableField(false)
        ObservableField("")
        ObservableBoolean(false)
        ObservableBoolean(false)
        b_2<Any>()
        b_2<Any>()
        b_2<Any>()
    }
}
