/*
 * Lets a view trigger a retry when the Enter key is pressed.
 */
package com.dorritor.ja.catalogue.ext

import android.view.KeyEvent
import android.view.View
import com.dorritor.ja.catalogue.ext.Retry.Retryable

class EnterKeyListener(private val listener: Retryable) : View.OnKeyListener  {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on key release and consumes it. Key-down events and other keys return false so
        // normal handling goes on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            this.listener.retry()
            return true
        }
        return false
    }

}
