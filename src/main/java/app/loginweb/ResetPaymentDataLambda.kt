/*
 * Starts clearing local payment data and ignores its argument. Errors go to
 * ResetPaymentErrorLogger and success does nothing. The subscription joins viewModel.disposables,
 * so disposing that container cancels a reset still running.
 */
package app.loginweb

import app.config.InstanceHolder
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ResetPaymentDataLambda(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<InstanceHolder, Unit> {
    override fun invoke(it: InstanceHolder) {
        viewModel.paymentDataManager.resetLocalPaymentData().subscribeBy(onError = ResetPaymentErrorLogger::invoke).addTo(viewModel.disposables)
    }
}
