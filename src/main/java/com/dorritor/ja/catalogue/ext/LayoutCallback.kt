/*
 * Runs action on the first global layout pass, then unregisters itself from the view's observer so
 * later layout passes do not repeat it.
 */
package com.dorritor.ja.catalogue.ext

import android.view.ViewTreeObserver
import android.widget.ImageView

class LayoutCallback(
    private val view: ImageView,
    private val action: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        action()
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
