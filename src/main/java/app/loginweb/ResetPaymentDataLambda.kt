package app.loginweb

import app.config.InstanceHolder
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ResetPaymentDataLambda(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<InstanceHolder, Unit> {
    override fun invoke(it: InstanceHolder) {
        // The reset call is paired with ResetPaymentErrorLogger and tied to the view model's
        // disposables.
        ws.a_2.b(
            ws.f_2.g(viewModel.paymentDataManager.resetLocalPaymentData(), ResetPaymentErrorLogger, null, 2),
            viewModel.disposables
        )
    }
}
