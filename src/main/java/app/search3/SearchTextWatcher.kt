/*
 * Data-binding text-change callback that forwards each new text value to the listener's view
 * model.
 */
package app.search3

import cardform.SearchScreen
import androidx.databinding.adapters.TextViewBindingAdapter

class SearchTextWatcher(private val listener: SearchTextListener?) : TextViewBindingAdapter.OnTextChanged {
    interface SearchTextListener {
    }

    /**
     * The listener must be a non-null SearchScreen, or the cast or the !! throws.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        (listener as SearchScreen?)!!.getViewModel()?.getSmsCode()?.s(s.toString());
    }
}
