/*
 * Signals sign-in success by pushing InstanceHolder into signInResultSubject, but only for true.
 * False emits nothing, so subscribers see successes only.
 */
package app.loginweb

import app.config.InstanceHolder
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class OnLoginSuccessHandler(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            viewModel.signInResultSubject.onNext(InstanceHolder)
        }
    }
}
