package app.home3

/**
 * A cell of the home list that holds something tied to the screen's life (a playing video, a timer,
 * a subscription): HomeFragment passes its pause, resume, view destruction and network changes on.
 */
interface HomeLifecycleItem {

    fun onResume()

    fun onPause()

    fun onDestroyView()

    /** The network came back ([isConnected] true) or went away. */
    fun onNetworkStateChanged(isConnected: Boolean)
}
