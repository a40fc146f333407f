package listeners

import com.dorritor.ja.catalogue.ext.OnScrolledListener

/**
 * Listener that a layout binds to a RecyclerView's scrolling; [listener] receives the vertical
 * scroll delta of each scroll step.
 */
class ScrollListener(val listener: VerticalScrollListener) : OnScrolledListener {

    fun interface VerticalScrollListener {
        fun onScrolled(dy: Int)
    }
}
