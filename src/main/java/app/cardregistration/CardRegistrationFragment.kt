/*
 * Hosts the card registration form: it binds a view model to the layout and turns the view model's
 * event streams into UI work such as dialogs, focus moves, camera permission requests, a progress
 * dialog and finishing the activity with a result. onAttach runs first and must come before the
 * view is built. It injects dependencies, gets the fragment-scoped view model, hooks change
 * listeners onto the form fields, and listens for account updates. Each account update rebuilds a
 * ProductObservable, which links the view model's submit events to card registration.
 * Subscriptions made in onViewCreated end in onDestroyView, while everything set up in onAttach is
 * undone in onDetach.
 */
package app.cardregistration

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.di2.BackPressHandler
import app.di2.PermissionResultHandler
import app.payment3.ErrorCodes
import app.payment3.ThreeDSecureErrorDialog
import app.error.ErrorHandler
import app.payment.CountdownTimer
import app.payment.PaymentDataManager
import app.payment.credit.BaseFragment
import app.payment.credit.ProductSize2
import app.util.hideKeyboard
import app.util.showDeactivationDialog
import cardform.CardRegistrationBinding
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate

/**
 * onBackPressed always returns true and does nothing else here.
 */
class CardRegistrationFragment : BaseFragment(), BackPressHandler, PermissionResultHandler {

    /**
     * Filled by inject() in onAttach, which must run before the ViewModelProvider call that needs
     * this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var paymentDataManager: PaymentDataManager

    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateView and
     * onViewCreated read it.
     */
    private lateinit var viewModel: CardRegisterViewModel

    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CardRegistrationBinding

    /**
     * Holds the view-level subscriptions from onViewCreated. clear() in onDestroyView disposes
     * them but keeps the container usable, so a recreated view can subscribe again without
     * duplicate handlers.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds subscriptions made in onAttach, cleared only in onDetach.
     */
    private val attachDisposables = CompositeDisposable()

    /**
     * Undo closures for the property-change callbacks added in onAttach. onDetach runs them and
     * then empties the list, so a later attach does not remove the callbacks twice.
     */
    private val detachActions = mutableListOf<() -> Unit>()

    /**
     * The ProductObservable for the most recent account emission. It is replaced on every emission
     * and nulled in onDetach.
     */
    private var productObservable: ProductObservable? = null

    /**
     * Decides whether a denied camera request opens the app settings. Example: the flag starts
     * true before the first request, because no rationale is shown yet. After the first denial a
     * rationale is shown, so the flag becomes false. After a denial with no rationale it becomes
     * true. The next denial then opens the settings screen.
     */
    private var permissionRationaleShown: Boolean = false

    override fun onBackPressed() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // vm is set before the root is returned so binding expressions see the view model. The +=
        // builds a new filter array that keeps any filters the layout already set and adds
        // upper-casing.
        binding = CardRegistrationBinding.inflate(inflater, container, false).apply {
            vm = viewModel
            formCardHolder.filters += InputFilter.AllCaps()
        }

        (requireActivity() as AppCompatActivity).run {

            // Up navigation from this toolbar reaches onOptionsItemSelected as android.R.id.home,
            // which the setHasOptionsMenu call in onAttach enables.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        /*
          Once the camera rationale can no longer be shown, a further denial opens the app settings
         */
        permissionRationaleShown =
            !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

        return binding.root

    }

    /**
     * Every stream is observed on the main thread because its handler touches views, the activity
     * or fragment managers, and every subscription goes into disposables. Dialogs shown here use
     * the empty tag "".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.run {
            cardNumberChangedEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { handleCardNumberChanged(it) })
                .addTo(disposables)

            changeEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { handleChange(it) })
                .addTo(disposables)

            updateNoticeCreditCard
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    activity?.let { hideKeyboard(it) }
                    showSnackbar(binding.root, it)
                })
                .addTo(disposables)

            // Only requests CAMERA when it is not yet granted; if it is already granted nothing
            // happens in this handler. openCreditCardScanner does the same with the same request
            // code, and onRequestPermissionsResult does not check the code.
            updateCreditCard
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { _ ->
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    )
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 122)
                }).addTo(disposables)

            // Each focus action is an object invoked once per emission with this fragment as its
            // argument.
            focusNextCreditCardNumber
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = AccountNumberFocusAction(this@CardRegistrationFragment))
                .addTo(disposables)

            focusNextCreditExpiry
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = ExpiryDateFocusAction(this@CardRegistrationFragment)
                )
                .addTo(disposables)

            focusNextCreditCvv
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = CvvFocusAction(this@CardRegistrationFragment)
                )
                .addTo(disposables)

            openCreditCardScanner
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        activity?.let { hideKeyboard(it) }
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        )
                            requestPermissions(arrayOf(Manifest.permission.CAMERA), 122)
                    }
                )
                .addTo(disposables)

            // A successful registration returns RESULT_OK to the caller and closes the activity.
            cardRegistered
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                )
                .addTo(disposables)

            cvvFiveTimesError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        CardNumberDescriptionDialog()
                            .show(childFragmentManager, "")
                    }
                )
                .addTo(disposables)

            unavailableCard
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        ThreeDSecureErrorDialog
                            .newInstance(
                                resources.getString(
                                    R.string.text_uqpay_error_credit_card_ng_description
                                )
                            )
                            .show(childFragmentManager, "")

                    }
                )
                .addTo(disposables)

            // Matches in order, first match wins. A code in ErrorCodes.firstErrorCodes is checked
            // before the three single codes, and any other code shows the error's own message.
            // After onError, RxJava ends this subscription, so later errors on this stream are not
            // shown.
            cafisPittError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        ThreeDSecureErrorDialog
                            .newInstance(
                                when {
                                    it.error.code in ErrorCodes.firstErrorCodes -> resources.getString(
                                        R.string.text_uqpay_error_credit_card_ng_description
                                    )
                                    it.error.code == "E510006" -> resources.getString(
                                        R.string.text_uqpay_error_3d_secure_required
                                    )
                                    it.error.code == "E110009" -> resources.getString(
                                        R.string.text_uqpay_error_credit_card_reasons_description
                                    )
                                    it.error.code == "E500001" -> resources.getString(
                                        R.string.text_uqpay_error_credit_card_registered_description
                                    )
                                    else -> it.message
                                }
                            )
                            .show(childFragmentManager, "")
                    },
                    onError = { it.printStackTrace() }
                )
                .addTo(disposables)

            hideKeyboard
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        activity?.let { hideKeyboard(it) }
                    }
                )
                .addTo(disposables)

            // As with the stream above, an error terminates this subscription after its stack
            // trace is printed.
            errorSignal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        ErrorHandler.showErrorDialog(this@CardRegistrationFragment, it, binding.root)
                    },
                    onError = { it.printStackTrace() }
                )
                .addTo(disposables)

            // Showing or hiding can throw, for example the IllegalStateException
            // DialogFragment.show raises after state is saved. runCatching discards any such
            // exception. progressDialog and hideProgressDialog come from BaseFragment. Unlike the
            // other dialogs, this one is shown on parentFragmentManager.
            processRegistration
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { processing ->
                        runCatching {
                            if (processing) {
                                progressDialog.show(parentFragmentManager, null)
                            } else {
                                hideProgressDialog()
                            }
                        }
                    }
                )
                .addTo(disposables)

            // The token refresh starts before the dialog appears; closing the dialog finishes the
            // activity.
            showDeactivation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        paymentDataManager.refreshToken()
                        showDeactivationDialog(this@CardRegistrationFragment, it) {
                            activity?.finish()
                        }
                    }
                )
                .addTo(disposables)

            // Emits an end time in epoch milliseconds. Example: a value of now+30000 gives a
            // difference of 30000, which is greater than 0, so a timer starts. A value at or
            // before now starts nothing. Each future value starts a separate CountdownTimer.
            registrationDataManager.blockRegistrationSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        // Count down only while the block time lies in the future
                        if (it - System.currentTimeMillis() > 0L) {
                            CountdownTimer(it, paymentDataManager).start()
                        }
                    }
                )
                .addTo(disposables)

            // The end of a block also closes the activity with RESULT_OK.
            blockRegistrationEnded
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        activity?.run {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                )
                .addTo(disposables)

            showCardCvvDescription
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    CvvDescriptionDialog().show(childFragmentManager, "")
                })
                .addTo(disposables)

        }
    }

    /**
     * The order matters. super first, then the options menu so up navigation is delivered, then
     * injection, then the ViewModelProvider lookup, which depends on the injected factory. The
     * view model is scoped to this fragment, so it outlives view recreation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        inject()
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(CardRegisterViewModel::class.java)

        // The registration flow hands pages to this delegate. showWebPage starts a non-null intent
        // as an activity and ignores null. dismissWebPage does nothing.
        val cspCreditDelegate = object : CSPAccountCreditDelegate {

            override fun dismissWebPage(intent: Intent?) {
            }

            override fun showWebPage(intent: Intent?) {

                when (intent) {
                    null -> {
                        return
                    }
                    else -> startActivity(intent)
                }
            }

        }

        // Each field gets its own listener type, and its removal is queued in detachActions at the
        // moment it is added.
        viewModel.run {
            cardNumber
                .addOnPropertyChangedCallback(
                    CardNumberChangeListener(
                        cardNumber,
                        viewModel
                    ).also { callback ->
                        detachActions += { cardNumber.removeOnPropertyChangedCallback(callback) }
                    }
                )
            expiryDate
                .addOnPropertyChangedCallback(FieldChangeListener(expiryDate, viewModel).also { callback ->
                    detachActions += { expiryDate.removeOnPropertyChangedCallback(callback) }
                })
            cvv.addOnPropertyChangedCallback(CvvChangeListener(cvv, viewModel).also { callback ->
                detachActions += { cvv.removeOnPropertyChangedCallback(callback) }
            })
            accountLabel
                .addOnPropertyChangedCallback(SubmitStateListener(accountLabel, viewModel).also { callback ->
                    detachActions += { accountLabel.removeOnPropertyChangedCallback(callback) }
                })
            // This subscription goes into attachDisposables, not this fragment's disposables, so
            // onDestroyView does not clear it; onDetach does.
            accountDataManager
                .observeAccount()
                .map { ProductSize2(account = it) }
                .subscribe { product ->
                    productObservable?.release(this)
                    // Releasing the previous instance removes its submitEvent subscription first.
                    // Without this, repeated account emissions would stack up subscriptions and
                    // register the card once per stale account.
                    productObservable = ProductObservable(cspCreditDelegate, product)
                        .also { it.setupObservables(this) }
                }
                .addTo(attachDisposables)

            // Runs once per attach, after all listeners and the account subscription are in place.
            validate()

        }
    }

    /**
     * Up navigation hides the keyboard and closes with RESULT_CANCELED. Other items return false
     * so default handling continues.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            activity?.let { hideKeyboard(it) }
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
            true
        }
        else -> false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // Only the first permission and result are inspected, and a grant needs no action here;
        // the empty checks guard a cancelled request.
        if (grantResults.isNotEmpty()
            && permissions.isNotEmpty()
            && grantResults[0] != PackageManager.PERMISSION_GRANTED
        ) {

            // A rationale is still offered, so the flag resets and the next denial without
            // rationale only arms it.
            if (shouldShowRequestPermissionRationale(permissions[0])) {
                permissionRationaleShown = false
                return
            }

            when (permissionRationaleShown) {

                true -> {
                    requireActivity().run {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                        // Opens this app's system details page, found by its package name, where
                        // the user can grant the camera permission by hand.
                        startActivity(intent)
                    }
                }

                else -> {
                    // The first denial without a rationale only arms the flag, so the settings
                    // screen opens on the following denial.
                    permissionRationaleShown = true
                }
            }
        }
    }

    /**
     * Ends all view-bound subscriptions so no handler touches the destroyed binding.
     */
    override fun onDestroyView() {
        disposables.clear()
        activity?.let { hideKeyboard(it) }
        super.onDestroyView()
    }

    /**
     * Undoes everything done in onAttach. It removes the field callbacks, drops the submit
     * subscription from the view model's disposables, and stops the account subscription so no new
     * ProductObservable is built after detaching.
     */
    override fun onDetach() {
        detachActions.forEach { it() }
        detachActions.clear()
        productObservable?.release(viewModel)
        productObservable = null
        attachDisposables.clear()
        super.onDetach()
    }
}

/**
 * Registers the card of the form to the account each time the form is submitted, unless a
 * registration is still running. accountDelegate shows the SDK's web pages (3-D Secure).
 */
class ProductObservable(
    private val accountDelegate: CSPAccountCreditDelegate,
    private val product: ProductSize2
) {
    /**
     * Kept so release can take it back out of the view model's CompositeDisposable. remove() there
     * also disposes it.
     */
    private var subscription: Disposable? = null

    /**
     * Removes and disposes the submit subscription. The subscription is nulled afterwards, so
     * calling this again is a no-op.
     */
    fun release(viewModel: CardRegisterViewModel) {
        subscription?.let { viewModel.disposables.remove(it) }
        subscription = null
    }

    /**
     * Each submit is mapped to the account captured at construction. It is dropped when
     * LoadingStateSelector returns true for that account, and otherwise passed to
     * RegisterCardAction. Because the subscription lives in the view model's disposables, it lasts
     * until release or until those disposables end.
     */
    fun setupObservables(viewModel: CardRegisterViewModel) {
        subscription = viewModel.submitEvent
            .map { product.account }
            .filter { !LoadingStateSelector(viewModel)(it) }
            .subscribe(RegisterCardAction(viewModel, accountDelegate))
            .addTo(viewModel.disposables)
    }
}
