/*
 * Wraps one Kotlin function so it can act as an RxJava Function, an RxJava Predicate and a Play
 * services success listener. Each method passes its argument straight to function, and every kind
 * branch makes the same call.
 */
package app.onboarding

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class CallbackAdapter(
    val function: Function1<Any?, Any?>,
    private val kind: Int
) : Function<Any, Any?>,
    Predicate<Any>,
    OnSuccessListener<Any> {

    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }

    override fun onSuccess(t: Any?) {
        when (kind) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    /**
     * The result is cast to Boolean, so a function that returns anything else throws
     * ClassCastException.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            7 -> function.invoke(t) as Boolean
            24 -> function.invoke(t) as Boolean
            else -> function.invoke(t) as Boolean
        }
    }

}
