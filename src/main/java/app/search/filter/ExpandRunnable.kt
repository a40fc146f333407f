package app.search.filter

import net.cachapa.expandablelayout.ExpandableLayout

/** Posted to an [ExpandableLayout]; modes 3 and 7 collapse it without animation, all others call b(true). */
class ExpandRunnable(private val layout: ExpandableLayout, private val mode: Int) : Runnable {
    override fun run() {
        // Only modes 3 and 7 behave differently; any other value, including unlisted or negative
        // ones, takes the default branch.
        when (mode) {
            0 -> layout.setExpanded(true)
            1 -> layout.setExpanded(true)
            2 -> layout.setExpanded(true)
            3 -> layout.setExpanded(false)
            4 -> layout.setExpanded(true)
            5 -> layout.setExpanded(true)
            6 -> layout.setExpanded(true)
            7 -> layout.setExpanded(false)
            8 -> layout.setExpanded(true)
            else -> layout.setExpanded(true)
        }
    }
}
