package paging.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface StickyHeaderCallbacks {

    fun createHeaderView(recyclerView: RecyclerView): View?

    fun isHeaderAt(position: Int): Boolean

    /**
     * Nullable: callers must handle a position with no header id.
     */
    fun getHeaderIdAt(position: Int): Int?

    fun getHeaderPositionFor(position: Int): Int
}
