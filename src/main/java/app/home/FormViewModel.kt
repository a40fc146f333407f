/*
 * A ViewModel with no members besides its initializer, so callers can only construct it.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

class FormViewModel : ViewModel() {
    init {
        // The observable holders are created but not kept.
        ObservableField("")
        ObservableField("")
        ObservableField("")
        ObservableFloat(0.0f)
        ObservableField("")
        ObservableBoolean(false)
        ObservableArrayList<Any>()
        ObservableBoolean(false)
        // ObservableField(1) takes its Int type from the initial value, and ObservableBoolean()
        // with no argument starts false.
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
        // These three subjects are typed with Any, so they accept values of any type.
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
    }
}
