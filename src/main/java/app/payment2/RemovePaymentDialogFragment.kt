/*
 * Asks the user to confirm removing a payment account and, on confirmation, runs the removal as an
 * Rx chain owned by the parent fragment's PaymentCardViewModel2. The view model is looked up in
 * onAttach, so it is set before the confirm action can run. The chain pushes true to
 * disableStatus, fetches an access token, removes the account with it, and reports failure through
 * the error handler before completing either way.
 */
package app.payment2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.payment.ErrorHandlerFunction
import app.remoteconfig.MapFunction
import com.dorritor.kr.catalogue.R
import dialog.BaseDialogFragment
import app.injection.Injectable
import provision.Account2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

class RemovePaymentDialogFragment : BaseDialogFragment(), Injectable {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Must be assigned before onAttach reads it; otherwise that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PaymentCardViewModel2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = viewModelFactory
        val parent = this.requireParentFragment()
        // Scoping to the parent fragment instead of this dialog returns the same instance the
        // parent uses, so disableStatus and disposables here are the parent's.
        // requireParentFragment throws if the dialog was not shown from a fragment.
        viewModel = ViewModelProvider(parent, factory)[PaymentCardViewModel2::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showConfirmDialog(
            R.string.text_uqpay_remove_payment_method_title,
            R.string.text_uqpay_remove_payment_method_description,
            R.string.text_uqpay_remove,
            {
                val model = viewModel
                // The arguments must hold an Account2 under "account"; if it is absent, the cast
                // throws before anything reaches disableStatus.
                val account = arguments?.getSerializable("account") as Account2
                model.disableStatus.onNext(true)
                val tokenSingle = model.manager.getAccessTokenStream()
                // doFinally runs ViewModelTask(model, 0) once the token single succeeds, fails or
                // is disposed, so it fires even when the removal request never starts.
                val trackedToken = SingleDoFinally(tokenSingle, ViewModelTask(model, 0))
                val removeCall = MapFunction(RemoveAccountRequest(account, model), 26)
                val removeCompletable = SingleFlatMapCompletable(trackedToken, removeCall)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                val handledCompletable = removeCompletable.doOnError(ErrorHandlerFunction(RemoveAccountErrorHandler(model), 12))
                // The error handler sits before this step, so it sees the failure. alwaysTrue then
                // turns every error into a normal completion, so ViewModelTask(model, 1) runs
                // after both success and failure, and the observer's error consumer is not reached
                // from upstream.
                val resultCompletable = CompletableOnErrorComplete(handledCompletable, Functions.alwaysTrue())
                val observer = CallbackCompletableObserver(Functions.ERROR_CONSUMER, ViewModelTask(model, 1))
                resultCompletable.subscribe(observer)
                // Adding the observer to the view model's disposables ties the request to that
                // container, so disposing it cancels the chain.
                observer.addTo(model.disposables)
            },
            null
        )
    }
}
