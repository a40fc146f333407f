package caldatra

import queueitsdk.LifecycleOwner
import java.util.function.Function

/**
 * Adapts a CaldaTraLaunchFunction to java.util.function.Function; its non-null result is widened to
 * nullable.
 */
class Function1Adapter(function: CaldaTraLaunchFunction) : Function<String, LifecycleOwner?> {
    private val function: (String) -> LifecycleOwner = function

    override fun apply(t: String): LifecycleOwner? {
        return function(t)
    }
}
