package net.soltezo

import http.Address
import http.EventListener
import http.Route
import httputil.immutableListOf
import httputil.toImmutableList
import java.net.InetSocketAddress
import java.net.Proxy

class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    private val call: RealCall,
    private val eventListener: EventListener
) {
    private var proxies = emptyList<Proxy>()
    private var inetSocketAddresses = emptyList<InetSocketAddress>()
    internal val failedRoutes = mutableListOf<Route>()
    private var nextProxyIndex = 0
    
    init {
        val url = address.url
        // A user-set proxy always wins. A URI with no host, or a selector returning null or empty,
        // falls back to NO_PROXY, so the list is never empty.
        proxies = address.proxy.let { userProxy ->
            if (userProxy != null) {
                listOf<Proxy>(userProxy)
            } else {
                val uri = url.toUri()
                if (uri.host == null) {
                    immutableListOf(Proxy.NO_PROXY)
                } else {
                    val proxiesOrNull = address.proxySelector.select(uri)
                    if (proxiesOrNull.isNullOrEmpty()) {
                        immutableListOf(Proxy.NO_PROXY)
                    } else {
                        proxiesOrNull.toImmutableList()
                    }
                }
            }
        }
    }

    /**
     * True while untried proxies remain or any failed route is still held.
     */
    operator fun hasNext() = nextProxyIndex < proxies.size || failedRoutes.isNotEmpty()

    /** A set of selected Routes. */
    internal class Selection(val routes: List<Route>) {
        private var nextRouteIndex = 0

        operator fun hasNext() = nextRouteIndex < routes.size
    }
}
