package app.search

class DispatchRunnable(val holder: SearchContentsFragment.ScrollOnChangeObserver, val actionType: Int) :
    Runnable {

    override fun run() {
        // Every actionType takes the same path: scrollToPosition(0) on recyclerView.
        when (actionType) {
            0 -> holder.recyclerView.scrollToPosition(0)
            1 -> holder.recyclerView.scrollToPosition(0)
            else -> holder.recyclerView.scrollToPosition(0)
        }
    }
}
