/*
 * On touch-down, stores the finger's Y and whether the list can scroll up; on each move, uses them
 * to decide if the parent may intercept.
 */
package app.home3

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.util.BooleanHolder
import app.util.FloatHolder

// Lets the parent take over a downward drag when the list is already scrolled to its top.
internal class ScrollDirectionTouchListener(
    private val touchYHolder: FloatHolder,
    private val canScrollUpHolder: BooleanHolder
) : RecyclerView.OnItemTouchListener 
{

    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ): Boolean 
    {
        when (e.action) 
        {
            MotionEvent.ACTION_DOWN -> 
            {
                touchYHolder.value = e.y
                canScrollUpHolder.value = rv.canScrollVertically(-1)
            }
            MotionEvent.ACTION_MOVE -> 
            {
                // Example: a touch-down at y=300 with the list at its top, then a move to y=340,
                // is a downward drag, so the parent may intercept. An upward move, or a list not
                // at its top, keeps the gesture in the list.
                if ((!canScrollUpHolder.value) && touchYHolder.value < e.y) 
                {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
                else 
                {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            else -> {}
        }
        // Returning false never claims the gesture, so onTouchEvent is not called for it.
        return false
    }

    override fun onTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ) 
    {
        // Do nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) 
    {
        // Do nothing
    }
}
