/*
 * Registers a QueryMapCallback for the given uri. When that uri redirects, its query parameters
 * reach the view model's useCase.handleLoginRedirect.
 */
package app.loginweb

import android.net.Uri
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class HandleRedirectUriLambda(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        viewModel.addRedirectListener(uri, QueryMapCallback(viewModel))
    }
}
