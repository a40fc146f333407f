package clickbinding

import android.view.View

/** The click binding adapter of the hand-written bindings. */
object ClickBindingAdapters {

    /** Sets listener as the view's click listener (null clears it). */
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
