package app.config

/**
 * The connectivity observer under the name most callers use: it is [NetworkStatusMonitor], which
 * ConnectivityCallback and ReconnectTask update and whose observables the screens watch.
 */
typealias NetworkStateObserver = NetworkStatusMonitor
