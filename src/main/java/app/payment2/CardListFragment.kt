/*
 * Shows the user's bank, credit card and DPay accounts as a sectioned RecyclerView and redraws it
 * from the view model's streams for loading, errors, removal, default changes and dialogs.
 * onAttach injects dependencies and obtains the view model. Once per view model instance it also
 * wires repository and payment store subscriptions into the view model's own disposables, so they
 * outlive the view. onViewCreated builds five Groupie sections, subscribes every UI stream into
 * the fragment's disposables (cleared in onDestroyView), and only then calls loadAccounts. The row
 * list in cardListState is rewritten by the account, removal and default-change handlers alike.
 */
package app.payment2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quamenix.data.common.SpaException
import provision.BankAccount
import provision.CreditCardAccount
import provision.DPayItem as DPayAccount
import com.quamenix.uqpay.screens.cardlist.CustomLinearLayoutManager
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity
import com.dorritor.kr.catalogue.R
import cardform.CardListBinding
import app.payment.credit.BaseFragment
import app.common.SingleExt
import app.di2.BackPressHandler
import app.di2.PermissionResultHandler
import dialog.ConfirmDialogFragment as AlertDialogFragment
import app.error.ErrorHandler
import app.payment.credit.FragmentContainerHost
import app.navigation.WebFragment
import app.payment.CompletionAction
import app.payment.PaymentDataManager
import app.ui.ClickEvents
import app.ui.DeactivationDialogs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class CardListFragment :
    BaseFragment(),
    BackPressHandler,
    PermissionResultHandler,
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * Weak-keyed set of view models whose repository subscriptions onAttach has already made.
         * A retained ViewModel reattaching to a new fragment is therefore wired only once, and an
         * entry disappears once its view model is garbage collected.
         */
        private val subscribedModels: MutableSet<CardListViewModel> =
            java.util.Collections.newSetFromMap(java.util.WeakHashMap<CardListViewModel, Boolean>())
    }

    override fun shouldInterceptBack(): Boolean {
        return true
    }

    lateinit var repository: PaymentDataManager
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CardListViewModel
    lateinit var binding: CardListBinding

    private val cardListState =
        CardListBinder()
    /**
     * Holds only subscriptions tied to this fragment's view. clear() disposes them but keeps the
     * container usable, so onViewCreated can fill it again after the view is recreated.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.visible.set(true)
    }

    /**
     * The request codes match the launches in onViewCreated: 101 card, 102 bank and 103 DPay
     * registration. Any other code, and any result other than RESULT_OK, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            101, 102, 103 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 가입 성공 시 화면을 종료한다.
                    activity?.finish()
                }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter and new sections are built on every view creation. cardListState is a
        // fragment field, so its sections must be replaced here to point at the current
        // RecyclerView.
        binding.recyclerView.let { recyclerView ->
            cardListState.run {
                cardAdapter = PaymentSectionAdapter()
                this.viewModel = this@CardListFragment.viewModel
                recyclerView.adapter = cardAdapter
                recyclerView.layoutManager = CustomLinearLayoutManager()

                // Section order fixes the on-screen order: alert row, migration cards, registered
                // cards, loading placeholder, then error row.
                alertSection = com.xwray.groupie.Section()
                // 비어 있으면 숨김
                migrationCardListSection = com.xwray.groupie.Section().also {
                    it.setHideWhenEmpty(true)
                }
                cardListSection = com.xwray.groupie.Section().also {
                    it.setHideWhenEmpty(true)
                }
                placeholderSection = com.xwray.groupie.Section()
                errorSection = com.xwray.groupie.Section()

                cardAdapter.clear()
                cardAdapter.addAll(
                    listOf(
                        alertSection,
                        migrationCardListSection,
                        cardListSection,
                        placeholderSection,
                        errorSection,
                    )
                )
            }
        }

        binding.swipeRefresh.setOnRefreshListener(this)

        // Each emission carries a pair, and only its first part, the account data, is used. Every
        // emission ends the swipe-refresh spinner and rebuilds the whole card list.
        viewModel.repository
            .getAccountDataWithDefaultCardId(true)
            .map { it.first }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { timber.log.Timber.e(it.message) },
                onNext = { accountData ->
                    binding.swipeRefresh.isRefreshing = false
                    val accountList = accountData.accounts

                    if (accountList.isEmpty()) {
                        // Only with no accounts is migration eligibility checked. Errors are
                        // turned into completion so that a failed check shows nothing, and the
                        // subscription lives in the view model's disposables rather than the
                        // view's.
                        viewModel.repository.checkMigrationEligibility()
                            .onErrorComplete()
                            .subscribeBy(onSuccess = MigrationCheckHandler(viewModel))
                            .addTo(viewModel.disposables)
                    }
                    cardListState.run {
                        // Fresh data replaces any loading or error row, and the alert row is
                        // always (re)set.
                        errorSection.removePlaceholder()
                        placeholderSection.removePlaceholder()
                        alertSection.setPlaceholder(ListItem(viewModel))
                        timber.log.Timber.d("accounts : $accountList ")

                        // Row layout for accounts [A default bank, B card, C DPay]: spacer,
                        // BankAccountItem(A, no bottom), spacer, CreditCardItem(B),
                        // DPayItemCell(C), NewCardItem, large spacer. The default row is always
                        // second, which the removal handler relies on.
                        if (accountList.isNotEmpty()) {
                            itemList.clear()
                            itemList.add(SpacingCell())

                            val first = accountList.firstOrNull { account -> account.isDefault }
                            // A default account of any type other than the three handled here
                            // yields no default row.
                            val defaultItem: PaymentCardItemBase? = when (first) {
                                is BankAccount ->
                                    BankAccountItem(first, viewModel, isShowBottom = false)
                                is CreditCardAccount ->
                                    CreditCardItem(first, viewModel, isShowBottom = false)

                                is DPayAccount ->
                                    DPayItemCell(first, viewModel, isShowBottom = false)

                                else -> {
                                    null
                                }
                            }
                            if (defaultItem != null) {
                                itemList.add(defaultItem)
                            }

                            // space
                            itemList.add(SpacingCell())

                            // 등록된 카드 리스트
                            itemList.addAll(accountList.filter { account -> !account.isDefault }.map { paymentAccount ->
                                timber.log.Timber.d("itemList.addAll($paymentAccount)")
                                // Anything that is neither a BankAccount nor a CreditCardAccount
                                // is cast to DPayAccount, so only these three account types may
                                // appear among the non-default accounts.
                                when (paymentAccount) {
                                    is BankAccount ->
                                        BankAccountItem(paymentAccount, viewModel, isShowBottom = true)
                                    is CreditCardAccount ->
                                        CreditCardItem(paymentAccount, viewModel, isShowBottom = true)
                                    else -> {
                                        DPayItemCell(
                                            paymentAccount as DPayAccount,
                                            viewModel,
                                            isShowBottom = true
                                        )
                                    }
                                }
                            })

                            // 새로운 카드 등록
                            itemList.add(NewCardItem(viewModel))
                            itemList.add(SpacingCell(R.dimen.lib_payment_xxl_spacing))

                            // The second argument asks Groupie to detect moved rows while diffing
                            // the new list against the old one.
                            cardListSection.update(
                                itemList,
                                true
                            )
                            migrationCardListSection.clear()

                            // 기본 결제 수단이 없으면 첫 번째 계좌를 기본으로 표시
                            if (defaultItem == null) {
                                accountList.firstOrNull()?.let {
                                    updateDefault(it)
                                }
                            }
                        } else {
                            // Reached for an empty account list. The placeholder and error rows
                            // were already removed above.
                            showEmpty()
                        }
                        // Forces a full redraw after the section updates, including the alert row
                        // change.
                        cardAdapter.notifyDataSetChanged()
                    }
                }
            ).addTo(disposables)

        val repository = viewModel.repository
        val displayModeMapper = CardListModeMapper(viewModel)
        // Emits once both the user status and the account data have arrived, then again whenever
        // either changes. This is a second, independent subscription to the account stream.
        Observables.combineLatest(
            repository.userStatus(),
            repository.getAccountDataWithDefaultCardId(true).map { it.first }
        )
            .map { displayModeMapper(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { mode ->
                val identityVerified =
                    if (viewModel.repository.featureConfig.identityCheckEnabled) viewModel.isIdentityVerified.get() else true
                viewModel.isPaymentRestricted.set(
                    viewModel.memberLevel.get() < 2 || viewModel.identityLevel.get() < 1 || !identityVerified
                )
                when (mode) {
                    // Each mode sets only some flags and leaves the rest as the previous mode left
                    // them. Payment is flagged restricted when memberLevel < 2, identityLevel < 1
                    // or identity is unverified. Example: levels 2 and 1 with the identity check
                    // enabled but unverified still restrict. With the check disabled, identity
                    // counts as verified.
                    CardListMode.MODE_LOGIN -> {
                        viewModel.showCardList.set(false)
                        viewModel.showLogin.set(true)
                    }
                    CardListMode.MODE_PAYMENT_FEATURE_DISABLE -> {
                        viewModel.showFeatureDisabled.set(true)
                        viewModel.enablePayment.onNext(false)
                        viewModel.showCardList.set(true)
                    }
                    CardListMode.MODE_REGISTER -> {
                        viewModel.showFeatureDisabled.set(false)
                        viewModel.enablePayment.onNext(true)
                        viewModel.showCardList.set(true)
                    }
                    CardListMode.MODE_NORMAL -> {
                        viewModel.showLogin.set(false)
                        viewModel.showFeatureDisabled.set(false)
                        viewModel.showRegisterGuide.set(false)
                        viewModel.showCardList.set(true)
                    }
                    else -> {}
                }
            }).addTo(disposables)

        // Dismisses whichever child fragment was added first, which must be a DialogFragment for
        // the cast to succeed. Nothing happens when no child fragment is present.
        ClickEvents.throttle(viewModel.dismissDialogClick, resources)
            .subscribeBy(onNext = {
                if (childFragmentManager.fragments.size > 0) {
                    (childFragmentManager.fragments[0] as DialogFragment).dismiss()
                }
            }).addTo(disposables)

        ClickEvents.throttle(viewModel.helpClick, resources)
            .subscribeBy(onNext = {
                HelpDialogFragment().show(childFragmentManager, "")
            }).addTo(disposables)

        // The request code passed here decides, in onActivityResult, that a successful bank
        // registration closes the host activity.
        ClickEvents.throttle(viewModel.addBankClick, resources)
            .subscribeBy(onNext = {
                startActivityForResult(Intent(context, BankRegistrationActivity::class.java), 102, null)
            }).addTo(disposables)

        ClickEvents.throttle(viewModel.addCardClick, resources)
            .subscribeBy(onNext = {
                startActivityForResult(Intent(context, CardRegistrationActivity::class.java), 101, null)
            }).addTo(disposables)

        ClickEvents.throttle(viewModel.addDPayClick, resources)
            .subscribeBy(onNext = {
                startActivityForResult(Intent(context, DPayRegistrationActivity::class.java), 103, null)
            }).addTo(disposables)

        // The account travels as a Serializable under the "account" key, which the menu dialog has
        // to read back with that same key.
        ClickEvents.throttle(viewModel.accountMenuClick, resources)
            .subscribeBy(onNext = { account ->
                val dialog = AccountMenuDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable("account", account)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "")
            }).addTo(disposables)

        // cardItems holds only payment rows, without spacers or NewCardItem, so index 0 is the
        // default row when one was shown. A removed row whose isDefault differs from the first
        // row's is a non-default row and is just dropped. If it matches and is the only card,
        // setDefaultCardId is called with an empty string and the empty state is shown. Otherwise
        // the next card becomes default. Example: removing A from [A default, B, C] sets B's
        // paymentId, promotes B and then removes A.
        viewModel.paymentCardRemoved
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { account ->
                cardListState.run {
                    val cardItems = itemList.filterIsInstance<PaymentCardItemBase>()
                    // first throws if no row holds the removed account, so the account must be one
                    // currently listed.
                    val removedItem = cardItems.first { item -> item.account == account }
                    if (removedItem.account.isDefault != cardItems[0].account.isDefault) {
                        itemList.remove(removedItem)
                        cardListSection.update(itemList, true)
                    } else if (cardItems.size == 1) {
                        viewModel.setDefaultCardId("")
                        itemList.clear()
                        showEmpty()
                    } else {
                        // 기본 카드가 삭제되면 다음 카드를 기본으로 변경
                        val nextItem = cardItems[1]
                        viewModel.setDefaultCardId(nextItem.paymentId)
                        updateDefault(nextItem.account)
                        cardListSection.update(itemList, true)
                        itemList.remove(removedItem)
                        cardListSection.update(itemList, true)
                    }
                }
            }).addTo(disposables)

        viewModel.cardSetAsDefault
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                cardListState.updateDefault(it)
            }).addTo(disposables)

        // Fades the disabled-payment overlay over 200 ms to alpha 0 when enabled or 1 when
        // disabled. Visibility is switched only when the animation ends, so the overlay stays
        // visible during a fade-out and becomes GONE afterwards.
        viewModel.enablePayment
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { enabled ->
                val animator = binding.paymentDisabledView.animate().setDuration(200L)
                animator.alpha(if (enabled) 0.0F else 1.0F).withEndAction {
                    binding.paymentDisabledView.visibility = if (enabled) View.GONE else View.VISIBLE
                }
            }).addTo(disposables)

        viewModel.processDeletion
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { processing ->
                if (processing) {
                    // The progress dialog is shown through the parent fragment manager, while
                    // hideProgress from BaseFragment closes it when processing ends.
                    progressDialog.show(parentFragmentManager, null)
                } else {
                    hideProgress()
                }
            }).addTo(disposables)

        // Does nothing unless the host activity implements FragmentContainerHost. Otherwise the
        // host's container is replaced by the usage-limit web page, with a back stack entry so
        // that back returns here.
        ClickEvents.throttle(viewModel.usageLimitClick, resources)
            .subscribeBy(onNext = {
                val host = requireActivity() as? FragmentContainerHost
                if (host != null) {
                    val containerId = host.fragmentContainerId()
                    val url = getString(R.string.lib_payment_usage_limit_web_url)
                    val title = getString(R.string.text_uqpay_help_identification)
                    val supportFragmentManager = requireActivity().supportFragmentManager
                    supportFragmentManager.beginTransaction()
                        .replace(containerId, WebFragment.newInstance(url, title, false), null)
                        .addToBackStack(null)
                        .commit()
                }
            }).addTo(disposables)

        // Only true is handled. A false value leaves the placeholder rows in place until new data
        // or an error arrives.
        // Taken at once on the main thread (loadAccounts runs there), not posted behind rows already arrived.
        viewModel.loadingTrigger.hide()
            .subscribeBy(onNext = {
                if (it) {
                    // Shows placeholder card rows plus the loading status row, removing any error
                    // row first.
                    cardListState.run {
                        cardListSection.update(placeholderItems, true)
                        errorSection.removePlaceholder()
                        placeholderSection.setPlaceholder(StatusItem(1))
                    }
                }
            }).addTo(disposables)

        // Mirror of the loading case: placeholder card rows stay, the loading row gives way to the
        // error status row, and ErrorHandler then reports the error against the root view.
        viewModel.errorSignal()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { error ->
                cardListState.run {
                    cardListSection.update(placeholderItems, true)
                    placeholderSection.removePlaceholder()
                    errorSection.setPlaceholder(StatusItem(0))
                }
                ErrorHandler.showError(this@CardListFragment, error, binding.root)
            }).addTo(disposables)

        // Same "account" bundle key as the account menu, so the removal dialog can read it back.
        viewModel.removePaymentCard
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { account ->
                val dialog = RemovePaymentDialogFragment()
                val bundle = Bundle(1)
                bundle.putSerializable("account", account)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "")
            }).addTo(disposables)

        // Each signal starts a new card-list request for the current country and locale.
        // doOnSuccess passes the mapped list to the view model's handler on the thread the request
        // delivers on, and only afterwards does the observer receive it on the main thread. The
        // inner subscription joins the view's disposables, so leaving the view cancels it.
        viewModel.showMigrationCardList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val migrationSource = viewModel.repository.migrationSource
                val config = migrationSource.config
                val countryCode = config.countryCode()
                val locale = config.getLocale()
                val onMigrationList = MigrationListHandler(viewModel)
                SingleExt.withErrorHandling(
                    migrationSource.api.getCardList(countryCode, locale, "uqPayMigration"),
                    migrationSource.errorHandler
                )
                    .map { list -> MigrationListMapper(list) }
                    .doOnSuccess { list -> onMigrationList(list) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = MigrationErrorHandler,
                        onSuccess = MigrationListObserver(this@CardListFragment)
                    )
                    .addTo(disposables)
            }).addTo(disposables)

        // Registers a no-op result listener for the dialog's positive button, scoped to the view
        // lifecycle, then shows the completion dialog. Its title, message and button come from
        // resource ids in the bundle.
        viewModel.completeDialog
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = {
                    val bundle = Bundle()
                    val manager = checkNotNull(childFragmentManager)
                    val owner = checkNotNull(viewLifecycleOwner)
                    bundle.putInt("title", R.string.text_uqpay_regist_payment_complete_title)
                    bundle.putInt("message", R.string.text_uqpay_regist_payment_complete_description_01)
                    manager.setFragmentResultListener("positive_listener", owner, FragmentResultListener { _, _ -> })
                    bundle.putInt("positive_label", R.string.text_ok)
                    val dialog = AlertDialogFragment()
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "")
                }
            ).addTo(disposables)

        viewModel.showDeactivation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                DeactivationDialogs.show(this, it, DeactivationCallback(this))
            }).addTo(disposables)

        // Message choice: code 93002 gives the system-error title and message. Code 93121 gives
        // the error title with the already-used message. Every other code, null included, gives
        // the error title with the general message. The code is always appended on a new line, and
        // a null code appears as the text null. The dialog takes the finished text under
        // "message_string" rather than a resource id.
        viewModel.errorDialog
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = { error: SpaException ->
                    val code = error.errorCode
                    val message: String
                    val title: Int
                    if (code == null || code != 93002) {
                        message = if (code == null || code != 93121) {
                            getString(R.string.text_app_error_general) + "\n" + code
                        } else {
                            getString(R.string.text_uqpay_unavailable_reason_already_used_payment_method) +
                                "\n" + code
                        }
                        title = R.string.text_uqpay_error_title
                    } else {
                        message = getString(R.string.text_uqpay_unavailable_reason_system_error) + "\n" + code
                        title = R.string.text_system_error
                    }
                    val bundle = Bundle()
                    val manager = checkNotNull(childFragmentManager)
                    val owner = checkNotNull(viewLifecycleOwner)
                    bundle.putInt("title", title)
                    bundle.putString("message_string", message)
                    manager.setFragmentResultListener("positive_listener", owner, FragmentResultListener { _, _ -> })
                    bundle.putInt("positive_label", R.string.text_ok)
                    val dialog = AlertDialogFragment()
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "")
                    ErrorHandler.reportErrorCode(this, code)
                }
            ).addTo(disposables)

        viewModel.openCreditCard
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                it.launch()
            }).addTo(disposables)

        // Runs after every subscription above is in place, so loading, account and error signals
        // it triggers at once are observed.
        viewModel.loadAccounts(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the ViewModelProvider call, which reads the injected viewModelFactory.
        inject()
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(CardListViewModel::class.java)
        // A view model already in the set returns here. Its subscriptions below exist from an
        // earlier attach and still live in its disposables.
        if (!subscribedModels.add(viewModel)) return

        val repository = viewModel.repository
        val onDisabledStatus = DisabledStatusHandler(viewModel)
        repository.userStatus()
            .filter { DisabledStatusFilter(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDisabledStatus(it) }
            .addTo(viewModel.disposables)

        val onDefaultPaymentChanged = DefaultPaymentChangedHandler(viewModel)
        // Default-payment changes are forwarded to a handler bound to the view model, with
        // separate error and completion callbacks.
        repository.defaultPaymentMethodChangedSubject.hide()
            .subscribe(
                { onDefaultPaymentChanged(it) },
                { DefaultPaymentChangedErrorHandler(it) },
                CompletionAction(1)
            )
            .addTo(viewModel.disposables)

        val paymentStore = viewModel.paymentStore
        val onLinkage = LinkageHandler(viewModel)
        // Only payment-store states accepted by LinkageStateFilter reach the linkage handler, and
        // flatMapCompletable lets several such handlers run at the same time.
        paymentStore.observeState()
            .filter { LinkageStateFilter(it) }
            .flatMapCompletable { onLinkage(it) }
            .subscribe()
            .addTo(viewModel.disposables)
        // Starts a payment-store load while attaching, independent of the account load that
        // onViewCreated starts.
        paymentStore.load(true)
            .subscribeBy(StoreLoadErrorHandler(viewModel), StoreLoadHandler)
            .addTo(viewModel.disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardListBinding.inflate(inflater, container, false)
        // viewModel was set in onAttach, which runs before onCreateView, so the binding always
        // gets an initialised model.
        binding.viewModel = viewModel

        binding.swipeRefresh.setColorSchemeResources(
            R.color.lib_payment_tertiary_gray_500,
        )
        return binding.root
    }

    /** Shows the cards on file that can be moved to pay in the migration section. */
    internal fun showMigrationCards(list: List<payment.MigrationCard>) {
        // Replaces the whole migration section with the new list. An empty list hides the section,
        // which was built with setHideWhenEmpty.
        cardListState.migrationCardListSection.update(list.map { MigrationCardListCell(it, viewModel) }, true)
    }

    /**
     * Waits one second, then reloads the accounts without the flag used on the first load. The
     * timer emits once and then completes, so the spinner is stopped right after the reload call,
     * in case the account stream has not stopped it already.
     */
    override fun onRefresh() {
        Observable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                binding.swipeRefresh.isRefreshing = false
            }
            .subscribeBy(onNext = {
                viewModel.loadAccounts(false)
            }).addTo(disposables)
    }
}
