/*
 * Adapts a coroutine Flow to a listener callback. collect suspends while the flow runs and hands
 * each emitted value to the consumer in order, on the collecting coroutine.
 */
package window.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.util.Consumer

internal class WindowInfoListenerCollector<T>(
    private val flow: Flow<T>,
    private val callback: Consumer<T>
) {
    suspend fun collect() {
        flow.collect(ListenerCallbackCollector(callback))
    }

    private class ListenerCallbackCollector<T>(
        private val callback: Consumer<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            callback.accept(value)
        }
    }
}
