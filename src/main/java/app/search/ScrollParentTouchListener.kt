package app.search

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollParentTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Once the list cannot scroll further right, the parent is told not to intercept touches;
        // otherwise it may intercept them again.
        if (!rv.canScrollHorizontally(1)) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        } else {
            rv.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

}
