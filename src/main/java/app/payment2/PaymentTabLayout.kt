package app.payment2

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * The tab strip above the payment methods' pager: one tab a page, titled with the pager adapter's
 * page title, the current page's tab in bold. A tap on a tab goes to the click listener.
 */
class PaymentTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Holds the tab views, one a page, in page order. */
    val tabStrip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    private var onTabClick: ((Int) -> Unit)? = null

    init {
        addView(tabStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Builds one tab for each page of the pager and follows its current page. */
    fun setViewPager(viewPager: ViewPager) {
        tabStrip.removeAllViews()
        val adapter = viewPager.adapter ?: return
        for (position in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(position)
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { onTabClick?.invoke(position) }
            }
            tabStrip.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(viewPager.currentItem)
    }

    fun setOnTabClickListener(listener: (Int) -> Unit) {
        onTabClick = listener
    }

    private fun select(position: Int) {
        for (i in 0 until tabStrip.childCount) {
            (tabStrip.getChildAt(i) as TextView).setTypeface(null, if (i == position) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
