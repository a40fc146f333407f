/*
 * Hosts the bank-account input form. At attach it fills a BankInputViewModel with the bank name
 * and code from the arguments. It also registers field-change callbacks, each of which recomputes
 * one error state and revalidates, and feeds account settings into the deposit field. Once the
 * view exists, it subscribes to the view model's signal streams to show dialogs, hide the
 * keyboard, track progress and finish the activity. A shared activity-scoped dialog view model
 * sends the chosen deposit type back. Attach-time subscriptions go into the view model's
 * disposables, and view-time ones into this fragment's own container.
 */
package bankinput

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.common.ErrorDialogs
import app.di2.BackPressHandler
import app.navigation.DismissHandler
import app.payment.credit.BaseFragment
import app.payment.PaymentDataManager
import app.payment.util.ImpressionTracker
import app.payment.util.showDeactivationDialog
import app.payment3.ThreeDSecureErrorDialog
import cardform.BankInputFormBinding
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import jp.cafis.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate
import jp.cafis.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class BankInputFormFragment : BaseFragment(), BackPressHandler, DismissHandler {

    /**
     * Holds the subscriptions made in onViewCreated and is cleared in onDestroyView, so a
     * recreated view subscribes afresh.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: BankInputFormBinding

    /**
     * Public because DepositTypeFocusListener reaches the view model through the fragment.
     */
    lateinit var viewModel: BankInputViewModel

    private lateinit var dialogViewModel: DepositTypeDialogViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var paymentDataManager: PaymentDataManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // Injection has to come first, because the ViewModelProvider call below needs
        // viewModelFactory.
        injectDependencies()

        viewModel = ViewModelProvider(this, viewModelFactory).get(BankInputViewModel::class.java)

        // Missing arguments fall back to empty strings instead of failing.
        val bankName = arguments?.getString("bankName") ?: ""
        val bankCode = arguments?.getString("bankCode") ?: ""

        // Bank-pay delegate handed to the view model; a null intent passed to showWebPage is
        // skipped rather than started.
        val delegate = object : CSPAccountBankPayDelegate {

            override fun showWebPage(intent: Intent?) {
                intent ?: return
                startActivity(intent)
            }


            override fun dismissWebPage(intent: Intent?) {

            }

        }

        viewModel.apply {
            this.bankName.set(bankName)
            branchCodeValue = bankCode
            this.delegate = delegate
            // Starts from a fresh query result that carries only the bank code, with all four
            // flags false.
            accountInfo.set(CSPAccountInstantInputInformationQueryResultDto().apply {
                this.bankCode = bankCode
                accountNameFlag = false
                depositTypeFlag = false
                branchCodeFlag = false
                accountNumFlag = false
            })
        }

        // Results are observed on the main thread and owned by the view model's disposables, not
        // the fragment's, so they are not cleared with the view.
        viewModel.dialogState.registrationBlocked
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = RegistrationBlockedHandler(viewModel))
                .addTo(viewModel.disposables)

        // Each callback sets one field's error state and calls validate(), so every later edit of
        // these four fields re-runs validation.
        with(viewModel) {
            accountName.addOnPropertyChangedCallback(AccountNameChangedCallback(accountName, this))
            accountHolder.addOnPropertyChangedCallback(AccountHolderChangedCallback(accountHolder, this))
            branchCode.addOnPropertyChangedCallback(BranchCodeChangedCallback(branchCode, this))
            accountNumber.addOnPropertyChangedCallback(AccountNumberChangedCallback(accountNumber, this))

            // Each account-setting emission is mapped to the current depositField value and handed
            // to DepositFieldConsumer.
            settingsManager.observeAccountSetting()
                    .map(DepositFieldSelector(this))
                    .subscribe(DepositFieldConsumer(this))
                    .addTo(this.disposables)

            // Initial validation sets the form state before any field has changed.
            validate()
        }

        // Activity-scoped, so this instance is shared within the activity rather than tied to this
        // fragment.
        dialogViewModel = ViewModelProvider(requireActivity()).get(DepositTypeDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BankInputFormBinding.inflate(inflater, container, false)
                .apply {
                    // Data binding lets the layout's expressions read and write the view model's
                    // fields.
                    viewModel = this@BankInputFormFragment.viewModel
                }

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding.formDepositType.apply {
            // A null key listener blocks typing in the deposit-type field; gaining focus opens the
            // picker instead.
            keyListener = null
            onFocusChangeListener = DepositTypeFocusListener(this@BankInputFormFragment)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.showDepositTypeDialog
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { depositType ->
                    val dialog = DepositTypeDialog()
                    // Each emission builds a new dialog that carries the deposit type to preselect
                    // as its argument.
                    val args = Bundle(1).apply {
                        putSerializable("depositType", depositType)
                    }
                    dialog.arguments = args
                    dialog.show(parentFragmentManager, null)
                }
                .addTo(disposables)

        viewModel.hideKeyboard
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    ImpressionTracker.hideKeyboard(requireActivity())
                }
                .addTo(disposables)

        // Any failure while showing or dismissing the progress dialog is caught and dropped, so
        // the subscription stays alive.
        viewModel.registrationProcessing
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { processing ->
                    runCatching {
                        if (processing) {
                            progressDialog.show(parentFragmentManager, null)
                        } else {
                            dismissDialog()
                        }
                    }
                }
                .addTo(disposables)

        // ErrorLogger only handles failure of the stream itself; each emitted state is shown
        // through ErrorDialogs, anchored on the root view.
        viewModel.errorSignal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ErrorLogger) { errorDialogState ->
                    ErrorDialogs.showError(this, errorDialogState, binding.root)
                }
                .addTo(disposables)

        viewModel.blockedAccount
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    AlertDialog.Builder(requireContext()).apply {
                        setMessage(R.string.lib_payment_bank_input_form_register_blocked)

                        setPositiveButton(R.string.text_ok) { dialog, _ -> dialog.dismiss() }
                    }.create().show()
                }
                .addTo(disposables)

        viewModel.bankAccountRegistered
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // A successful registration reports RESULT_OK and closes the host activity.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                .addTo(disposables)

        viewModel.showDeactivationDialog
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { state ->
                    paymentDataManager.withdrawDevice()

                    // The device is withdrawn before the dialog is shown; the dialog's action then
                    // finishes the activity with RESULT_OK.
                    showDeactivationDialog(state, FinishActivityAction(this))
                }
                .addTo(disposables)

        viewModel.cafisPittError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ErrorLoggerAlt) { error ->
                    val errorCode = error.errorInfo.code
                    // One fixed error code swaps in a string-resource message; every other code
                    // shows the error's own message.
                    val message = if (errorCode == "E500001") {
                        resources.getString(R.string.text_uqpay_error_duplicate_registration_description)
                    } else {
                        error.message
                    }

                    ThreeDSecureErrorDialog.newInstance(message).show(childFragmentManager, "")
                }
                .addTo(disposables)

        // There is no observeOn here, so the deposit type is set and validated on whatever thread
        // selectDepositType emits on.
        dialogViewModel.selectDepositType
                .subscribeBy { depositType ->
                    viewModel.apply {
                        this.depositType.set(depositType)
                        validate()
                    }
                }
                .addTo(disposables)

        // init() is called only after every subscription above is in place.
        viewModel.init()
    }

    override fun onResume() {
        super.onResume()

        // Focus goes to focusTarget on each resume, so the deposit-type field, which opens its
        // dialog when focused, does not start out holding focus.
        binding.focusTarget.requestFocus()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The toolbar's up arrow pops the activity's back stack; any other item is left
            // unhandled.
            android.R.id.home -> {
                activity?.supportFragmentManager?.popBackStack()
                true
            }
            else ->
                false
        }
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable when the view is created again.
        disposables.clear()

        super.onDestroyView()
    }

    override fun isBackPressHandled(): Boolean {
        return true
    }
}
