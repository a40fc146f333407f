package app.home3

/**
 * A cell of the home list with a sticky header that follows the screen's pause and resume (for one,
 * to stop and restart what its header shows).
 */
interface StickyHeaderCallbacks {

    fun onResume()

    fun onPause()
}
