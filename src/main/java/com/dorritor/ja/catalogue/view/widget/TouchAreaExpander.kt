package com.dorritor.ja.catalogue.view.widget

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * A deferred view action, posted once the view is laid out; [kind] picks the action. Kind 4 (the
 * favorite button, when it is attached) widens the view's touch area by [size] pixels on every
 * side, through its parent's TouchDelegate, so a small icon is easier to hit.
 */
class TouchAreaExpander(private val view: View, private val size: Int, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 4) {
            val parent = view.parent as? View ?: return
            val area = Rect()
            view.getHitRect(area)
            area.inset(-size, -size)
            parent.touchDelegate = TouchDelegate(area, view)
        }
    }
}
