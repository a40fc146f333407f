package app.search.filter

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Posted to an expanded [ExpandableLayout] after its content changed, so that it expands again to
 * the new content's height.
 */
class ExpandableLayoutRunnable(private val layout: ExpandableLayout) : Runnable {
    override fun run() {
        layout.setExpanded(true)
    }
}
