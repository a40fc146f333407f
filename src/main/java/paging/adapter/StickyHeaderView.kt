package paging.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * @param container - Container for sticky header.
 */
class StickyHeaderView(
    private val recyclerView: RecyclerView,
    private val stickyHeaderHandler: StickyHeaderCallbacks,
    private val container: LinearLayout?
) {
    /**
     * Null until a header view is set. The container passed in may also be null.
     */
    private var stickyHeaderView: View? = null
}
