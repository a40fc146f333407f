package app.webauth

import androidx.databinding.ObservableBoolean

/**
 * Whether the web page is loading: set when a page starts, [complete] when it has finished.
 */
class PageLoadingState : ObservableBoolean(false) {
    fun complete() = set(false)
}
