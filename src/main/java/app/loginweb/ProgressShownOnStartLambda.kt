/*
 * Sets loadingCounter to true on every call, the same as ProgressShownOnResultLambda. The
 * Disposable argument is ignored and may be null.
 */
package app.loginweb

import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.disposables.Disposable

class ProgressShownOnStartLambda2(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<Disposable?, Unit> {
    override fun invoke(it: Disposable?) {
        viewModel.loadingCounter.set(true)
    }
}
