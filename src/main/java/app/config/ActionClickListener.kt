package app.config

import android.view.View

/**
 * A click listener that needs nothing but the clicked view, chosen by [type]. 1: takes the click
 * and does nothing, so that a tap on the view (the divider under the home media banner) does not
 * reach the cell behind it.
 */
class ActionClickListener(private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            1 -> Unit
        }
    }
}
