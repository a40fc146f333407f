package app.payment2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch on the tab at [position]: the app bar opens again so that the tabs stay in sight, and the
 * touch goes on to the tab's click (it is not consumed).
 */
class TabTouchListener(private val fragment: PaymentCardTabFragment, private val position: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) fragment.binding.appBarLayout.setExpanded(true)
        return false
    }
}
