/*
 * Draws one round dot per pager page and recolours the dots on each page change. The dot count is
 * read once in setViewPager, so a pager without an adapter gets no dots.
 */
package onboarding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * The row of dots under the onboarding pager: one dot per page, the current page's dot dark.
 */
class OnboardingPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Eight density-independent pixels, e.g. 16 px at density 2; each dot also gets half of this
     * as its left and right margin.
     */
    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(pager: ViewPager) {
        removeAllViews()
        val count = pager.adapter?.count ?: 0
        for (index in 0 until count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            }, LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) })
        }
        // Colours the dots for the page shown now, since the listener fires only on later changes.
        select(pager.currentItem)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        // A position outside the dot range leaves every dot light grey.
        for (index in 0 until childCount) {
            (getChildAt(index).background as GradientDrawable)
                .setColor(if (index == position) Color.DKGRAY else Color.LTGRAY)
        }
    }
}
