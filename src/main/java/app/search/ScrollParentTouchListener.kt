package app.search

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollParentTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // While the list can scroll further right, the parent is told not to intercept touches;
        // once it cannot, the parent may intercept them again and take over.
        if (rv.canScrollHorizontally(1)) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        } else {
            rv.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

}
