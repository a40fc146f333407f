/*
 * Forwards RecyclerView scroll events to the ScrollListener's inner listener, passing only the
 * vertical delta dy and dropping dx.
 */
package com.dorritor.ja.catalogue.ext

import androidx.recyclerview.widget.RecyclerView
import listeners.ScrollListener

class ScrollForwarder(listener: ScrollListener): RecyclerView.OnScrollListener() {

    private val listener: OnScrolledListener = listener

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (listener as ScrollListener).listener.onScrolled(dy)
    }
}
