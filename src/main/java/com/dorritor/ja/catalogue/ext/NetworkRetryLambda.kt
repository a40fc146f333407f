/*
 * Ignores the connectivity flag and always calls onNetworkEnable on the held state.
 */
package com.dorritor.ja.catalogue.ext

class NetworkRetryLambda(val state: LifecycleObserverWithNetworkState) : Function1<Boolean, Unit> {
    override fun invoke(isConnectedToNetwork: Boolean) {
        this.state.onNetworkEnable()
    }
}
