package app.search3

import cardform.SearchScreen
import d1.h_2

class SearchTextWatcher(private val listener: SearchTextListener?) : h_2.c_2 {
    interface SearchTextListener {
    }

    /**
     * The listener must be a non-null SearchScreen, otherwise this throws. A null view model skips
     * the update.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        (listener as SearchScreen?)!!.getViewModel()?.getSmsCode().s(s.toString());
    }
}
