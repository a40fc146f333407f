package app.search

class DispatchRunnable(val holder: SearchContentsFragment.ScrollOnChangeObserver, val actionType: Int) :
    Runnable {

    override fun run() {
        // Every actionType takes the same path: d0(0) on recyclerView.
        when (actionType) {
            0 -> holder.recyclerView.d0(0)
            1 -> holder.recyclerView.d0(0)
            else -> holder.recyclerView.d0(0)
        }
    }
}
