/*
 * Forwards a redirect's query map to useCase.handleLoginRedirect. The uri itself is not used, so
 * only the parsed parameters drive login.
 */
package app.loginweb

import android.net.Uri
import app.webauth.WebLoginViewModel
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel

class QueryMapCallback(val viewModel: NewWebLoginViewModel) : WebLoginViewModel.RedirectListener {

    override fun onRedirect(uri: Uri?, queryMap: LinkedHashMap<String, String>) {
        viewModel.useCase.handleLoginRedirect(queryMap)
    }
}
