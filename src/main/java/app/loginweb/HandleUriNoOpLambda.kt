/*
 * Registers a listener for the given uri, as in HandleRedirectUriLambda. The NoOpQueryMapCallback
 * discards the redirect's query parameters, so no login handling follows.
 */
package app.loginweb

import android.net.Uri
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class HandleUriNoOpLambda(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        viewModel.addRedirectListener(uri, NoOpQueryMapCallback())
    }
}
