/*
 * Writes the uri as a string into loginUrl on each call. Every emission replaces the stored value.
 */
package app.loginweb

import android.net.Uri
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UrlEmitLambda(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<Uri, Unit> {
    override fun invoke(it: Uri) {
        viewModel.loginUrl.set(it.toString())
    }
}
