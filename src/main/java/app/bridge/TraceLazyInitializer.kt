package app.bridge

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace

/**
 * Names the trace after the feature's traceLabel. The wrapping lazy calls this at most once.
 */
internal class TraceLazyInitializer(private val bindings: EngineBindings) : () -> Trace {
    override fun invoke(): Trace {
        return Firebase.performance.newTrace(bindings.feature.traceLabel)
    }
}
