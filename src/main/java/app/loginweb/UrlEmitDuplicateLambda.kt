/*
 * Writes the uri as a string into loginUrl, replacing the previous value. Its code matches
 * UrlEmitLambda.
 */
package app.loginweb

import android.net.Uri
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UrlEmitDuplicateLambda(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<Uri, Unit> {
    override fun invoke(it: Uri) {
        viewModel.loginUrl.set(it.toString())
    }
}
