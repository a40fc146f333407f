/*
 * Routes a click by type: 0 calls target as a no-argument function, and any other value dismisses
 * target as a Snackbar.
 */
package com.dorritor.ja.catalogue.ext

import android.view.View
import com.google.android.material.snackbar.Snackbar

class ActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as () -> Unit)()
            else -> (target as Snackbar).dismiss()
        }
    }
}
