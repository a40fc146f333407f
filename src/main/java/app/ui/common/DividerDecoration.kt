/*
 * Draws a divider drawable below each attached row of a RecyclerView except the last attached one.
 * It is inset on both sides by the list padding plus ex_l_spacing.
 */
package app.ui.common

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.kr.catalogue.R

/**
 * Divider decoration
 *
 */
class DividerDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = androidx.core.content.ContextCompat.getDrawable(recyclerView.context, R.drawable.divider)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If the drawable could not be resolved, nothing is drawn.
        val divider = this.divider ?: return
        val resources = parent.context.resources
        val margin = resources.getDimensionPixelSize(R.dimen.ex_l_spacing)
        val left = parent.paddingLeft + margin
        // Example: width 1080, no padding and a margin of 48 give left 48 and right 1032.
        val right = parent.width - parent.paddingRight - margin
        // Subtracting one skips the last attached child, which is the last visible row and not
        // necessarily the last adapter item; with zero or one child the loop does not run.
        val childCount = parent.childCount - 1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts at the child's outer bottom edge. No item offsets are reserved,
            // so it is drawn over whatever lies below.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
