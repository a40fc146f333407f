/*
 * Turns the current login state into a Single. The argument is ignored, and firstOrError fails if
 * observeIsLoggedIn completes before emitting.
 */
package app.loginweb

import app.config.InstanceHolder
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ObserveLoginStateLambda4(val viewModel: NewWebLoginViewModel) : Lambda<Any>(1), Function1<InstanceHolder?, Any> {
    override fun invoke(b: InstanceHolder?): Any =
        viewModel.useCase
            .observeIsLoggedIn()
            .firstOrError()
}
