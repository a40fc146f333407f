/*
 * Supplies EngineBindings' lazy trace: a new Firebase Performance trace named by the feature's
 * traceLabel.
 */
package app.bridge

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

internal class TraceLazyInitializer(private val bindings: EngineBindings) : () -> Trace {
    override fun invoke(): Trace {
        return FirebasePerformance.getInstance().newTrace(bindings.feature.traceLabel)
    }
}
