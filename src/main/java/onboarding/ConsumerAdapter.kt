/*
 * Wraps a Kotlin function as an RxJava Consumer. Every index, listed or not, passes the received
 * item to that function unchanged.
 */
package onboarding

import io.reactivex.rxjava3.functions.Consumer

/* synthetic class */ class ConsumerAdapter(val f: Function1<Any?, Unit>, val index: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (this.index) {
            0, 1, 2, 3, 4 -> this.f(value)
            5 -> this.f(value)
            6, 7, 8, 9, 10, 11, 12 -> this.f(value)
            else -> this.f(value)
        }
    }
}
