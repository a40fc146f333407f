/*
 * Holds three bindable flags, for loading, error and empty states, and each one starts false.
 */
package app.home4

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class PromotionViewModel : ViewModel() {
    val isLoading = ObservableBoolean(false)
    val hasError = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)
}
