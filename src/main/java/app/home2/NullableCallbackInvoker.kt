/*
 * Invokes the stored callback if there is one; a null callback makes the call do nothing.
 */
package app.home2

import com.dorritor.ja.catalogue.screen.home.ReloadHomeAction

internal class NullableCallbackInvoker(private val callback: ReloadHomeAction?) :
    Function0<Unit> {

    override fun invoke() {
        callback?.invoke()
    }
}
