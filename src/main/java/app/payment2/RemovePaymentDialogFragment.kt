package app.payment2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.payment.ErrorHandlerFunction
import app.remoteconfig.MapFunction
import com.dorritor.kr.catalogue.R
import dialog.BaseDialogFragment
import inject.Injectable
import provision.Account2

class RemovePaymentDialogFragment : BaseDialogFragment(), Injectable {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PaymentCardViewModel2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = viewModelFactory
        val parent = this.requireParentFragment()
        // The view model is scoped to the parent fragment, so the dialog shares the instance the
        // parent screen uses. requireParentFragment throws if the dialog is not shown as a child
        // fragment.
        viewModel = ViewModelProvider(parent, factory)[PaymentCardViewModel2::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showConfirmDialog(
            R.string.text_uqpay_remove_payment_method_title,
            R.string.text_uqpay_remove_payment_method_description,
            R.string.text_uqpay_remove,
            {
                val model = viewModel
                // The "account" argument must be present. If it is missing, the cast to the
                // non-null Account2 throws.
                val account = arguments?.getSerializable("account") as Account2
                model.disableStatus.g(true)
                // The removal runs only after the access token stream emits. Errors go to
                // RemoveAccountErrorHandler.
                val tokenSingle = model.manager.getAccessTokenStream()
                val trackedToken = qs.d_2(tokenSingle, ViewModelTask(model, 0))
                val removeCall = MapFunction(RemoveAccountRequest(account, model), 26)
                val removeCompletable = qs.j_2(trackedToken, removeCall)
                    .j(ds.a_2.a())
                    .m(at.a_2.c)
                val handledCompletable = removeCompletable.f(ErrorHandlerFunction(RemoveAccountErrorHandler(model), 12))
                val resultCompletable = ls.j_2(handledCompletable)
                val observer = ks.e_2(ViewModelTask(model, 1))
                resultCompletable.b(observer)
                ws.a_2.b(observer, model.disposables)
            },
            null
        )
    }
}
