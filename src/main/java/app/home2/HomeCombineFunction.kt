/*
 * Wraps a three-argument Kotlin function for RxJava combining. A result that is not a
 * HomeBusinessModel makes the cast throw.
 */
package app.home2

import app.catalogue.content.HomeBusinessModel
import io.reactivex.rxjava3.functions.Function3

internal class HomeCombineFunction(private val function: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>) :
    Function3 {

    override fun a(t1: Any?, t2: Any?, t3: Any?)
            = function.invoke(t1, t2, t3) as HomeBusinessModel
}
