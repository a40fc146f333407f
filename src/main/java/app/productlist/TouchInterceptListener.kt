/*
 * Touch listener that, while owner.hasMultiplePages is true, asks the list's parent not to
 * intercept the gesture, so swipes stay with the banner. It never claims events itself.
 */
package app.productlist

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * TouchInterceptListener class.
 */
internal class TouchInterceptListener(
    private val owner: BannerAdapter
) : RecyclerView.SimpleOnItemTouchListener() {

    // RecyclerView.SimpleOnItemTouchListener

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (owner.hasMultiplePages) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
