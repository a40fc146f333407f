package viewfilter

import android.view.View

/** Walks a view hierarchy, asking a [ViewFilter] about each view. */
class ViewMatcher {

    /** Decides whether a view is one of the kinds looked for. */
    interface ViewFilter {
        fun isInstanceOfAny(view: View): Boolean
    }
}
