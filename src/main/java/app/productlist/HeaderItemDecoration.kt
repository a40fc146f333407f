/*
 * Draws vertical dividers beside some list children and keeps a sticky header view in sync with
 * the scroll position of a RecyclerView. On each draw pass, h first places a divider to the right
 * of each child whose position is even and below itemCount - 1. It then asks
 * header.stickyHeaderHandler which header applies to the top child. It inflates and measures that
 * header's layout to learn its height, and checks which child sits at the header's bottom edge.
 * header.stickyHeaderView records whether a sticky view is currently in header.container, so
 * adding and removing happen only on a change.
 */
package app.productlist

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.kr.catalogue.R
import paging.adapter.StickyHeaderView

class HeaderItemDecoration(recyclerView: RecyclerView, val header: StickyHeaderView?) : RecyclerView.ItemDecoration() {

    val divider: Drawable = recyclerView.resources.getDrawable(R.drawable.divider_light)
    /**
     * Stays 0 until the owner sets it, and while it is 0 no divider is drawn. With itemCount 5,
     * positions 0 and 2 get dividers, and 4 does not because 4 < 4 fails.
     */
    var itemCount = 0

    /**
     * Draw dividers, and header view if needed.
     */
    override fun h(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // divider
        val childCount = parent.childCount
        val bounds = Rect()
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The value comes from c() on the child's view holder, or -1 when there is no holder.
            // In Kotlin -1 % 2 is -1, so a child without a holder never gets a divider.
            val position = RecyclerView.getChildViewHolderInt(child)?.c() ?: -1
            if (position % 2 == 0 && position < (itemCount - 1)) {
                val lp = child.layoutParams as RecyclerView.LayoutParams

                // The shared bounds is filled for this child, and only its top and bottom are
                // read. The divider spans the child's full decorated height and is as wide as the
                // drawable's intrinsic width.
                RecyclerView.getDecoratedBoundsWithMarginsInt(child, bounds)
                val top = bounds.top
                val bottom = bounds.bottom
                val left = child.right + lp.rightMargin
                val right = left + divider.intrinsicWidth
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }

        // sticky header
        header?.let {
            // The sticky header logic reads the header's own RecyclerView rather than parent. The
            // early returns below leave h entirely, after the dividers are already drawn.
            val headerParent = header.recyclerView
            val topChild = headerParent.getChildAt(0) ?: return
            val viewHolder = RecyclerView.getChildViewHolderInt(topChild) ?: return
            val topChildPosition = viewHolder.c()
            if (topChildPosition == RecyclerView.NO_POSITION) {
                return
            }
            val headerPosition = header.stickyHeaderHandler.getHeaderPositionFor(topChildPosition)
            // A negative position means no header applies. An attached sticky view is removed only
            // if one exists.
            if (headerPosition < 0) {
                if (header.stickyHeaderView != null) {
                    header.container?.removeAllViews()
                    header.stickyHeaderView = null
                }
                return
            }
            val layoutId = header.stickyHeaderHandler.getHeaderIdAt(headerPosition) ?: return
            // The inflated view is never attached. It is measured and laid out at 0,0, so
            // headerView.bottom equals its measured height and serves as the contact line.
            val headerView = LayoutInflater.from(headerParent.context).inflate(layoutId, headerParent, false)
            fixLayoutSize(headerParent, headerView)

            val childInContact = getChildInContact(headerParent, headerView.bottom) ?: return
            val contactPosition = RecyclerView.getChildViewHolderInt(childInContact)?.c() ?: RecyclerView.NO_POSITION
            // If the child under the header's bottom edge is itself a header, the sticky view is
            // removed. Otherwise one is created only when none exists, and an existing sticky view
            // is left as it is.
            if (header.stickyHeaderHandler.isHeaderAt(contactPosition)) {
                header.container?.removeAllViews()
                header.stickyHeaderView = null
            } else if (header.stickyHeaderView == null) {
                val stickyView = header.stickyHeaderHandler.createHeaderView(headerParent)
                header.container?.addView(stickyView)
                header.stickyHeaderView = stickyView
            }
        }
    }

    // Returns the child that spans the given vertical position, if any.
    private fun getChildInContact(headerParent: RecyclerView, contactPoint: Int): View? {
        val count = headerParent.childCount
        for (i in 0 until count) {
            val child = headerParent.getChildAt(i)
            // Top is inclusive and bottom exclusive, and the first match in child order wins. For
            // children spanning 0..100 and 100..200, a contact point of 100 returns the second
            // child.
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }


    /**
     * Width is forced to the parent's width minus horizontal padding, and height is left
     * unconstrained for wrap_content. For example, a parent 1080 wide with 16 padding on each side
     * gives a MATCH_PARENT header exactly 1048. Calling this requires view.layoutParams to be
     * non-null.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children (headers)
        val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
