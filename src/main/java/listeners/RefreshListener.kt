package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Listener that a layout binds to a SwipeRefreshLayout's pull-to-refresh.
 */
fun interface RefreshListener : SwipeRefreshLayout.OnRefreshListener
