/*
 * Copies each received Boolean into webLoginPending. True and false both overwrite the earlier
 * value, so the last emission wins.
 */
package app.loginweb

import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class StoreBooleanFlagLambda(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        viewModel.webLoginPending = b
    }
}
