/*
 * Runs one of four layout-change actions picked by the type code; the secondary constructor fixes
 * type 3 for ProductListTabFragment, which falls into the else branch. Type 0 realigns a showing
 * popup after a size change, type 1 recomputes MessageTab's compact mode and posts follow-up
 * tasks, and types 2 and above show the speech bubble again on every layout.
 */
package app.ui.listener

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.c_2
import app.home3.HomeFragment
import app.productlist.ProductListTabFragment

class LayoutChangeListener(
    val target: Any,
    val type: Int
) : View.OnLayoutChangeListener {

    /** The product list tab's listener: it shows the IQ speech bubble again after a layout. */
    constructor(target: ProductListTabFragment) : this(target, 3)

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                               oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (type) {
            0 -> {
                val playerView = target as c_2
                // Only size counts, not position: bounds moving from 0–100 to 10–110 keep width
                // 100 and are skipped.
                if (right - left != oldRight - oldLeft
                    || bottom - top != oldBottom - oldTop
                ) {
                    // Reposition the popup window, as the view's size has changed.
                    val popup = playerView.s
                    if (popup.isShowing) {
                        // r() runs before the popup's size is read, so x and y use the size after
                        // that call.
                        playerView.r()
                        val x: Int = playerView.getWidth() - popup.getWidth()
                        val y: Int = -popup.getHeight()
                        // Per PopupWindow.update, -1 keeps the current width and height. With a
                        // view width of 1080 and a popup width of 400, x is 680 before t is
                        // subtracted.
                        popup.update(v, x - playerView.t, y - playerView.t, -1, -1)
                    }
                }
            }
            1 -> {
                val messageTab = target as MessageTab
                val contentWidth = messageTab.root.width - messageTab.root.paddingLeft - messageTab.root.paddingRight
                val contentHeight = messageTab.root.height - messageTab.root.paddingBottom - messageTab.root.paddingTop
                // The title's own horizontal padding is removed from its outer width; a missing
                // title subtracts 0.
                val titleRequiredWidth = MessageTab.outerWidth(messageTab.titleView) -
                        (messageTab.titleView?.let { it.paddingLeft + it.paddingRight } ?: 0)
                // Vertical margins are added only when the layout params are MarginLayoutParams; a
                // missing title gives 0.
                val titleHeight = messageTab.titleView?.height
                    ?.plus(messageTab.titleView?.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.let { l -> l.topMargin + l.bottomMargin } } ?: 0) ?: 0
                val titleContentHeight = titleHeight -
                        (messageTab.titleView?.let { it.paddingTop + it.paddingBottom } ?: 0)
                val iconRequiredWidth = MessageTab.outerWidth(messageTab.iconView)
                val bageRequiredWidth = MessageTab.outerWidth(messageTab.badgeView)
                // The row needs room for the title or for icon plus badge side by side: title 120
                // against icon 40 plus badge 60 gives 120.
                val minRequiredWidth = maxOf(titleRequiredWidth, iconRequiredWidth + bageRequiredWidth)
                val subTitleHeight = messageTab.subtitleView?.height
                    ?.plus(messageTab.subtitleView?.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.let { l -> l.topMargin + l.bottomMargin } } ?: 0) ?: 0

                // Both comparisons are strict: contentHeight 100, title content 40 and subtitle 30
                // gives 100 > 100 false, so the tab is compact.
                val newCompact = !(
                        contentWidth > minRequiredWidth && contentHeight > titleContentHeight + subTitleHeight * 2
                        )
                if (messageTab.isCompact != newCompact) {
                    messageTab.isCompact = newCompact
                    // Task 5 is posted only when the mode flips, so repeated layouts with the same
                    // result post nothing.
                    v.post(TaskRunnable(messageTab, 5))
                }

                val hasWidthChanged = (right - left) != (oldRight - oldLeft)
                // This reads the updated isCompact, so task 6 runs only in non-compact mode and
                // only when this view's width changed.
                if (!messageTab.isCompact && hasWidthChanged) {
                    v.post(TaskRunnable(messageTab, 6))
                }
            }
            2 -> {
                val homeFragment = target as HomeFragment
                homeFragment.showIqSpeechBubble(homeFragment.viewModel.currentSearchText)
            }
            else -> {
                val tabFragment = target as ProductListTabFragment
                tabFragment.showSpeechBubble(tabFragment.tabListVm.currentSearchText)
            }
        }
    }
}
