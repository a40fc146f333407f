package app.productlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.kr.catalogue.R
import paging.adapter.StickyHeaderView

/**
 * Spaces the two-column product grid: each left-column product (even position) except the last
 * gets a gap on its right, where [HeaderItemDecoration] draws its divider. The sticky header is
 * kept for the owner; this decoration draws none.
 */
class PaddingItemDecoration(recyclerView: RecyclerView, val header: StickyHeaderView?) : RecyclerView.ItemDecoration() {

    private val padding: Int = recyclerView.resources.getDimensionPixelSize(R.dimen.s_spacing)

    /**
     * Must be set by the owner: with 0, no gap is ever added, because no position is below -1.
     */
    var itemCount = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position >= 0 && position % 2 == 0 && position < (itemCount - 1)) {
            outRect.right = padding
        }
    }
}
