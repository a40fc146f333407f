package searchresult

import androidx.fragment.app.Fragment

/**
 * A search result screen on the product search stack. The search activity hands it back presses
 * while back callbacks are enabled; nothing in this build pushes one.
 */
open class SearchResultFragment : Fragment() {

    /**
     * Back on a result screen returns to the search itself: the stack above the search root is
     * cleared through clearStack.
     */
    open fun handleBackPressed(clearStack: () -> Unit) {
        clearStack()
    }
}
