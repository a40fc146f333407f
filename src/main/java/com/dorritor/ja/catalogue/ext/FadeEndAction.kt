package com.dorritor.ja.catalogue.ext

import android.view.View

/**
 * End action of a fade-out: the faded view leaves the layout.
 */
class FadeEndAction(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
