package app.ui.listener

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A tab's view with a title, an optional subtitle, an icon and a badge. The tab turns compact
 * (subtitle hidden, title on one line) when its content does not fit: LayoutChangeListener (type 1)
 * checks that on each layout of root and posts the change (TaskRunnable 5); a wider tab that is not
 * compact lets its title use the new width (TaskRunnable 6).
 */
class MessageTab(
    val root: View,
    val titleView: TextView?,
    val subtitleView: TextView?,
    val iconView: View?,
    val badgeView: View?
) {
    var isCompact: Boolean = false

    init {
        root.addOnLayoutChangeListener(LayoutChangeListener(this, 1))
    }

    /** Shows the tab compact or in full, as isCompact says. */
    fun applyCompact() {
        subtitleView?.visibility = if (isCompact) View.GONE else View.VISIBLE
        titleView?.maxLines = if (isCompact) 1 else 2
    }

    /** Lets the title take the tab's content width. */
    fun updateTitleWidth() {
        val contentWidth = root.width - root.paddingLeft - root.paddingRight
        titleView?.maxWidth = contentWidth
    }

    companion object {
        /** The width a view takes with its margins; 0 for no view or a view that is gone. */
        @JvmStatic
        fun outerWidth(view: View?): Int {
            if (view == null || view.visibility == View.GONE) {
                return 0
            }
            val margins = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin } ?: 0
            return view.width + margins
        }
    }
}
