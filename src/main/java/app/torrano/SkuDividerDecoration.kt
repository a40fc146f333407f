/*
 * Draws a horizontal divider along the bottom edge of every attached child of a RecyclerView,
 * inset on both sides by the s_spacing dimension. It also draws an extra divider along the top
 * edge of the first two attached children. The drawable is loaded once per decoration, and if it
 * cannot be loaded nothing is drawn.
 */
package app.torrano

import android.graphics.Canvas
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.kr.catalogue.R

class SkuDividerDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(recyclerView.context, R.drawable.divider)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) return

        val dividerPadding = parent.context.resources.getDimensionPixelSize(R.dimen.s_spacing)
        val childCount = parent.childCount
        val rect = Rect()

        // i indexes the currently attached children, not adapter positions, so the top divider
        // goes on whichever two children are attached first.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, rect)

            val left = rect.left + dividerPadding
            val right = rect.right - dividerPadding

            // Vertical placement uses the child's own edges rather than the decorated rect, so the
            // divider covers the child's last intrinsicHeight pixels.
            val bottom = child.bottom
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)

            // The first two children also get a divider on top
            if (i <= 1) {
                val topDivider = child.top
                val bottomDivider = child.top + divider.intrinsicHeight
                divider.setBounds(left, topDivider, right, bottomDivider)
                divider.draw(c)
            }
        }
    }
}
