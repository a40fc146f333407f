package window.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import u0.a_2

internal class WindowInfoListenerCollector<T>(
    private val flow: Flow<T>,
    private val callback: a_2<T>
) {
    suspend fun collect() {
        // Suspends until the flow completes or this coroutine is cancelled, forwarding each value
        // in order.
        flow.collect(ListenerCallbackCollector(callback))
    }

    private class ListenerCallbackCollector<T>(
        private val callback: a_2<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            callback.accept(value)
        }
    }
}
