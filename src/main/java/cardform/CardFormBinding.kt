/*
 * Binds a card registration form's views to a CardRegisterViewModel in both directions. The
 * constructor maps 20 views from the layout, and the init block calls invalidateAll. After that,
 * each change to a ViewModel observable, or to the ViewModel itself, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and pushes only the affected
 * values into the views. Text typed into the four inputs flows back into the ViewModel's string
 * fields through the InverseBindingListener fields. Losing focus runs per-field validation, and
 * the three click callbacks emit ViewModel events, with the submit callback also running the save
 * flow.
 */
package cardform

import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.cardregistration.CardRegisterViewModel
import app.callback.ClickHandler as ClickCallback
import app.search3.FocusCallback
import clickbinding.ClickBindingAdapters
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorritor.kr.catalogue.R
import app.config.Signal as UnitValue
import logging.Logger
import mainthread.AppSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import schedulers.SchedulerConstants
import textbinding.BindingAdapters

/**
 * Receives the flat array filled by mapBindings and casts fixed slots to the superclass's views;
 * slot 0 is the root layout, and slot 14 is the toolbar from sViewsWithIds. The class also serves
 * as the target of the numbered click and focus callbacks declared below.
 */
class CardFormBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : CardFormBindingBase(component, view, os[3] as ImageView, os[11] as TextInputEditText, os[10] as TextInputLayout, os[2] as TextInputEditText, os[1] as TextInputLayout, os[6] as TextInputEditText, os[5] as TextInputLayout, os[12] as TextView, os[8] as TextInputEditText, os[7] as TextInputLayout, os[4] as ImageView, os[14] as Toolbar), ClickCallback.Listener, FocusCallback.Listener {

    /**
     * mapBindings walks the layout under view and fills a 20-slot array; views that are listed in
     * sViewsWithIds are placed by their id.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, sViewsWithIds))

    /**
     * Copies accountLabelInput's text into viewModel.accountLabel on every text change. With no
     * ViewModel, or a null field, the edit is dropped. Setting the field raises dirty bit 0x10, so
     * the text is written back to the input on the next pass.
     */
    val listener = object : InverseBindingListener {
        override fun onChange() {
            val text = BindingAdapters.getText(accountLabelInput)
            val vm = viewModel
            if (vm != null) {
                val con = vm.accountLabel
                if (con != null) {
                    con.set(text)
                }
            }
        }
    }

    val expiryListener = ExpiryListener()

    /**
     * Copies cardNumberInput's text into viewModel.cardNumber, which raises dirty bit 0x40;
     * executeBindings attaches it to cardNumberInput.
     */
    inner class ExpiryListener : InverseBindingListener {
        override fun onChange() {
            val text = BindingAdapters.getText(cardNumberInput)
            val vm = viewModel
            if (vm != null) {
                val con = vm.cardNumber
                if (con != null) {
                    con.set(text)
                }
            }
        }
    }

    val securityCodeListener = SecurityCodeListener()

    /**
     * Copies expiryInput's text into viewModel.expiryDate, which raises dirty bit 0x20;
     * executeBindings attaches it to expiryInput.
     */
    inner class SecurityCodeListener : InverseBindingListener {
        override fun onChange() {
            val text = BindingAdapters.getText(expiryInput)
            val vm = viewModel
            if (vm != null) {
                val con = vm.expiryDate
                if (con != null) {
                    con.set(text)
                }
            }
        }
    }

    val holderNameListener = HolderNameListener()

    /**
     * Copies cvvInput's text into viewModel.cvv, which raises dirty bit 0x200; executeBindings
     * attaches it to cvvInput.
     */
    inner class HolderNameListener : InverseBindingListener {
        override fun onChange() {
            val text = BindingAdapters.getText(cvvInput)
            val vm = viewModel
            if (vm != null) {
                val con = vm.cvv
                if (con != null) {
                    con.set(text)
                }
            }
        }
    }

    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 through 0x400 each mark one
     * ViewModel observable, in the order of onFieldChange ids 0 to 10. Bit 0x800 marks a new
     * ViewModel, and 0x1000 marks a full rebind. The field starts at -1, so hasPendingBindings
     * reports true until init replaces the value.
     */
    var dirtyFlags: Long = -1

    val helpButton: ImageButton = os[9] as ImageButton
    /**
     * Each callback carries an id that is passed back to onClick or onFocusChange, which switch on
     * it. The ids must match the when branches there: click ids are 2, 5 and 7, and focus ids are
     * 1, 3, 4 and 6.
     */
    val registerClickListener: ClickCallback = ClickCallback(this, 7)
    val expiryFocusListener: FocusCallback = FocusCallback(this, 3)
    val cardNumberFocusListener: FocusCallback = FocusCallback(this, 1)
    val helpClickListener: ClickCallback = ClickCallback(this, 5)
    val securityCodeFocusListener: FocusCallback = FocusCallback(this, 4)
    val holderNameFocusListener: FocusCallback = FocusCallback(this, 6)
    val detailsClickListener: ClickCallback = ClickCallback(this, 2)

    init
    {
        // Clears each bound view's tag, which mapBindings read to locate the view.
        this.cardTypeIcon.tag = null
        this.accountLabelInput.tag = null
        this.accountLabelLayout.tag = null
        this.cardNumberInput.tag = null
        this.cardNumberLayout.tag = null
        this.expiryInput.tag = null
        this.expiryLayout.tag = null
        this.submitButton.tag = null
        this.cvvInput.tag = null
        this.cvvLayout.tag = null

        (os[0] as CoordinatorLayout).tag = null
        this.helpButton.tag = null
        this.detailsButton.tag = null

        // Stores this binding on the root view so it can be looked up from that view.
        // invalidateAll then sets 0x1000, so the first pass wires every listener and reads every
        // value.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean
    {
        synchronized(this) {
            // Read under the same lock that writers use, so a bit set from another thread is seen
            // here.
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll()
    {
        synchronized(this) {
            // Assigns rather than ORs, because 0x1000 alone is enough: every mask checked in
            // executeBindings includes it.
            dirtyFlags = 0x1000L
        }

        requestRebind()
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot that executeBindings
     * passed to updateRegistration, so each id maps to exactly one dirty bit. Unknown ids return
     * false, meaning no rebind is scheduled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean
    {
        return when (localFieldId) {
            0 -> onChangeViewModelMaxCardNumberLength(`object` as ObservableField<Int>?, fieldId)
            1 -> onChangeViewModelSubmitEnabled(`object` as ObservableBoolean?, fieldId)
            2 -> onChangeViewModelCardNumberLength(`object` as ObservableField<Int>?, fieldId)
            3 -> onChangeViewModelAccountNumberError(`object` as ObservableBoolean?, fieldId)
            4 -> onChangeViewModelAccountLabel(`object` as ObservableField<String>?, fieldId)
            5 -> onChangeViewModelExpiryDate(`object` as ObservableField<String>?, fieldId)
            6 -> onChangeViewModelCardNumber(`object` as ObservableField<String>?, fieldId)
            7 -> onChangeViewModelCvvError(`object` as ObservableBoolean?, fieldId)
            8 -> onChangeViewModelExpiryDateError(`object` as ObservableBoolean?, fieldId)
            9 -> onChangeViewModelCvv(`object` as ObservableField<String>?, fieldId)
            10 -> onChangeViewModelAccountLabelError(`object` as ObservableBoolean?, fieldId)
            else -> false
        }
    }

    /**
     * Reacts only to fieldId 0, a change of the observable's whole value. It ORs in its own bit
     * and returns true so a rebind follows; any other fieldId is ignored. The handlers below
     * follow the same pattern, each with its own bit.
     */
    private fun onChangeViewModelMaxCardNumberLength(type: ObservableField<Int>?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelSubmitEnabled(type: ObservableBoolean?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelCardNumberLength(type: ObservableField<Int>?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelAccountNumberError(type: ObservableBoolean?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelAccountLabel(type: ObservableField<String>?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelExpiryDate(type: ObservableField<String>?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelCardNumber(type: ObservableField<String>?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelCvvError(type: ObservableBoolean?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelExpiryDateError(type: ObservableBoolean?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelCvv(type: ObservableField<String>?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }

        return false
    }

    private fun onChangeViewModelAccountLabelError(type: ObservableBoolean?, fieldId: Int): Boolean
    {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }

        return false
    }

    override fun onClick(sourceView: View, callbackId: Int)
    {
        // A null viewModel makes every branch a no-op. Ids 2 and 5 only emit detailsEvent and
        // helpEvent.
        when (callbackId) {
            2 -> {
                // viewModel != null
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.detailsEvent.onNext(UnitValue.INSTANCE)
                }
            }
            5 -> {
                // viewModel != null
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.helpEvent.onNext(UnitValue.INSTANCE)
                }
            }
            7 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    Logger.instance.log("onRegisterButtonClicked clicked")

                    // Setting submitEnabled to false makes the next pass turn the button gray and
                    // unclickable. The stale error flags are cleared so old messages disappear
                    // while the save runs.
                    viewModel.submitEnabled.set(false)
                    viewModel.loading.set(true)

                    viewModel.accountNumberError.set(false)
                    viewModel.expiryDateError.set(false)
                    viewModel.cvvError.set(false)
                    viewModel.accountLabelError.set(false)

                    viewModel.apply {
                        registerEvent.onNext(UnitValue.INSTANCE)
                    }

                    // saveData(true) is subscribed on the io scheduler and observed on the main
                    // thread. Each emitted item fires registerCompleteEvent. doFinally re-enables
                    // submit and hides loading after success, error or disposal. Because both
                    // operators sit before observeOn, they run on the thread saveData emits on.
                    // Errors become registerErrorEvent instead of being thrown, and the
                    // subscription is kept in viewModel.disposables.
                    viewModel.accountDataManager
                        .saveData(true)
                        .doOnNext {
                            viewModel.registerCompleteEvent.onNext(UnitValue.INSTANCE)
                        }
                        .doFinally {
                            viewModel.loading.set(false)
                            viewModel.submitEnabled.set(true)
                        }
                        .subscribeOn(SchedulerConstants.io)
                        .observeOn(AppSchedulers.mainThread())
                        .subscribeBy(onError = {
                            viewModel.registerErrorEvent.onNext(UnitValue.INSTANCE)
                        })
                        .addTo(viewModel.disposables)
                }
            }
        }
    }

    override fun onFocusChange(localFieldId: Int, hasFocus: Boolean)
    {
        // Validates a field only when it loses focus and holds text; an empty field keeps whatever
        // error flag it already had. The ids match the FocusCallback fields: 1 is card number, 3
        // is expiry, 4 is cvv and 6 is account label.
        when(localFieldId) {
            1 -> {
                viewModel?.apply {
                    if (!hasFocus && (cardNumber.get() ?: "").isNotEmpty()) {
                        accountNumberError.set(!isCardNumberValid())
                    }
                }
            }
            4 -> {
                viewModel?.apply {
                    if (!hasFocus && (cvv.get() ?: "").isNotEmpty()) {
                        cvvError.set(!isCvvValid())
                    }
                }
            }
            3 -> {
                viewModel?.apply {
                    if (!hasFocus && (expiryDate.get() ?: "").isNotEmpty()) {
                        expiryDateError.set(!isExpiryDateValid())
                    }
                }
            }
            6 -> {
                viewModel?.apply {
                    if (!hasFocus) {
                        // The label is trimmed and written back only if trimming changed it; for
                        // example, " Home " becomes "Home" and raises dirty bit 0x10. A label of
                        // only spaces trims to empty and leaves the error flag untouched.
                        // Otherwise the stored value is non-empty, so the expression below
                        // evaluates to false and clears the error.
                        val current = accountLabel.get() ?: ""
                        val value = current.trim()
                        if (current != value) {
                            accountLabel.set(value)
                        }
                        if (value.isNotEmpty()) {
                            accountLabelError.set(!(accountLabel.get() ?: "").isNotEmpty())
                        }
                    }
                }
            }
        }
    }

    override fun setViewModel(viewModel: CardRegisterViewModel?)
    {
        // Bit 0x800 is part of every per-field mask, so the next pass re-reads and re-registers
        // every observable of the new ViewModel. It does not re-attach listeners, because only
        // 0x1000 does that.
        this.viewModel = viewModel

        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }

        notifyPropertyChanged(160)
        requestRebind()
    }

    override fun executeBindings()
    {
        var dirtyFlags: Long
        var viewModelMaxCardNumberLengthGet = 0
        var viewModelCardNumberLengthGet = 0
        var viewModelSubmitEnabledColor = 0
        var viewModelSubmitEnabledGet = false
        var viewModelAccountNumberErrorGetString: String? = null
        var viewModelAccountLabelGet: String? = null
        var viewModelExpiryDateGet: String? = null
        var viewModelExpiryDateErrorGetString: String? = null
        var viewModelCardNumberGet: String? = null
        var viewModelCvvErrorGetString: String? = null
        var viewModelCvvGet: String? = null
        var viewModelAccountLabelErrorGetString: String? = null
        // Copies and clears the bits under the lock. A change that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = this.viewModel
        // 0x1fff covers all thirteen tracked bits. Each group's mask is its own bit plus 0x800 and
        // 0x1000. For example, a cvv edit sets only 0x200, so only the 0x1a00 groups run and only
        // cvvInput's text is rewritten.
        if ((dirtyFlags and 0x1fffL) != 0L) {
            if ((dirtyFlags and 0x1801L) != 0L) {
                val viewModelMaxCardNumberLength = viewModel?.maxCardNumberLength
                // updateRegistration moves slot 0's listener to the current observable, so the old
                // ViewModel's fields stop reaching onFieldChange after a swap. safeUnbox turns a
                // null ViewModel or a null value into 0.
                updateRegistration(0, viewModelMaxCardNumberLength)
                viewModelMaxCardNumberLengthGet = ViewDataBinding.safeUnbox(viewModelMaxCardNumberLength?.get())
            }

            if ((dirtyFlags and 0x1802L) != 0L) {
                val viewModelSubmitEnabled = viewModel?.submitEnabled
                updateRegistration(1, viewModelSubmitEnabled)
                viewModelSubmitEnabledGet = viewModelSubmitEnabled?.get() ?: false
                dirtyFlags = dirtyFlags or if (viewModelSubmitEnabledGet) 0x10000L else 0x8000L
                // Uses the dark color when submit is enabled and the gray one when it is not; a
                // null ViewModel reads as disabled.
                viewModelSubmitEnabledColor = if (viewModelSubmitEnabledGet) getColorFromResource(submitButton, R.color.lib_payment_primary_black_900) else getColorFromResource(submitButton, R.color.lib_payment_tertiary_gray_150)
            }

            if ((dirtyFlags and 0x1804L) != 0L) {
                val viewModelCardNumberLength = viewModel?.cardNumberLength
                updateRegistration(2, viewModelCardNumberLength)
                viewModelCardNumberLengthGet = ViewDataBinding.safeUnbox(viewModelCardNumberLength?.get())
            }

            if ((dirtyFlags and 0x1808L) != 0L) {
                val viewModelAccountNumberError = viewModel?.accountNumberError
                updateRegistration(3, viewModelAccountNumberError)
                val viewModelAccountNumberErrorGet = viewModelAccountNumberError?.get() ?: false
                dirtyFlags = dirtyFlags or if (viewModelAccountNumberErrorGet) 0x100000L else 0x80000L
                // A true error flag maps to a string resource and a false one to an empty string,
                // which is later assigned to the layout's error. The cvv, expiry and account label
                // groups below follow the same pattern.
                viewModelAccountNumberErrorGetString = if (viewModelAccountNumberErrorGet) cardNumberLayout.resources.getString(R.string.text_uqpay_error_input) else ""
            }

            if ((dirtyFlags and 0x1810L) != 0L) {
                val viewModelAccountLabel = viewModel?.accountLabel
                updateRegistration(4, viewModelAccountLabel)
                viewModelAccountLabelGet = viewModelAccountLabel?.get()
            }

            if ((dirtyFlags and 0x1820L) != 0L) {
                val viewModelExpiryDate = viewModel?.expiryDate
                updateRegistration(5, viewModelExpiryDate)
                viewModelExpiryDateGet = viewModelExpiryDate?.get()
            }

            if ((dirtyFlags and 0x1840L) != 0L) {
                val viewModelCardNumber = viewModel?.cardNumber
                updateRegistration(6, viewModelCardNumber)
                viewModelCardNumberGet = viewModelCardNumber?.get()
            }

            if ((dirtyFlags and 0x1880L) != 0L) {
                val viewModelCvvError = viewModel?.cvvError
                updateRegistration(7, viewModelCvvError)
                val viewModelCvvErrorGet = viewModelCvvError?.get() ?: false
                dirtyFlags = dirtyFlags or if (viewModelCvvErrorGet) 0x40000L else 0x20000L
                viewModelCvvErrorGetString = if (viewModelCvvErrorGet) cvvLayout.resources.getString(R.string.text_uqpay_error_title) else ""
            }

            if ((dirtyFlags and 0x1900L) != 0L) {
                val viewModelExpiryDateError = viewModel?.expiryDateError
                updateRegistration(8, viewModelExpiryDateError)
                val viewModelExpiryDateErrorGet = viewModelExpiryDateError?.get() ?: false
                dirtyFlags = dirtyFlags or if (viewModelExpiryDateErrorGet) 0x400000L else 0x200000L
                viewModelExpiryDateErrorGetString = if (viewModelExpiryDateErrorGet) expiryLayout.resources.getString(R.string.text_uqpay_error_input) else ""
            }

            if ((dirtyFlags and 0x1a00L) != 0L) {
                val viewModelCvv = viewModel?.cvv
                updateRegistration(9, viewModelCvv)
                viewModelCvvGet = viewModelCvv?.get()
            }

            if ((dirtyFlags and 0x1c00L) != 0L) {
                val viewModelAccountLabelError = viewModel?.accountLabelError
                updateRegistration(10, viewModelAccountLabelError)
                val viewModelAccountLabelErrorGet = viewModelAccountLabelError?.get() ?: false
                dirtyFlags = dirtyFlags or if (viewModelAccountLabelErrorGet) 0x4000L else 0x2000L
                viewModelAccountLabelErrorGetString = if (viewModelAccountLabelErrorGet) accountLabelLayout.resources.getString(R.string.text_uqpay_error_title) else ""
            }
        }

        if ((dirtyFlags and 0x1804L) != 0L) {
            // The value of cardNumberLength is passed directly to setImageResource as a drawable
            // id; without a ViewModel, that id is 0.
            cardTypeIcon.setImageResource(viewModelCardNumberLengthGet)
        }

        if ((dirtyFlags and 0x1000L) != 0L) {
            // This block runs only on a full rebind (0x1000), so it attaches listeners once after
            // invalidateAll and not on every ViewModel swap. Each input gets its focus callback
            // plus a text watcher that drives its inverse listener.
            accountLabelInput.onFocusChangeListener = holderNameFocusListener
            BindingAdapters.setTextWatcher(accountLabelInput, null, listener)
            cardNumberInput.onFocusChangeListener = cardNumberFocusListener
            BindingAdapters.setTextWatcher(cardNumberInput, null, expiryListener)
            expiryInput.onFocusChangeListener = expiryFocusListener
            BindingAdapters.setTextWatcher(expiryInput, null, securityCodeListener)
            ClickBindingAdapters.setOnClick(submitButton, registerClickListener)
            cvvInput.onFocusChangeListener = securityCodeFocusListener
            BindingAdapters.setTextWatcher(cvvInput, null, holderNameListener)
            helpButton.setOnClickListener(helpClickListener)
            detailsButton.setOnClickListener(detailsClickListener)
        }

        if ((dirtyFlags and 0x1810L) != 0L) {
            BindingAdapters.setText(accountLabelInput, viewModelAccountLabelGet)
        }

        if ((dirtyFlags and 0x1c00L) != 0L) {
            accountLabelLayout.error = viewModelAccountLabelErrorGetString
        }

        if ((dirtyFlags and 0x1801L) != 0L) {
            // Update the existing length filter in place, or append one if there is none
            val maxLength = viewModelMaxCardNumberLengthGet
            val currentFilters: Array<InputFilter>? = cardNumberInput.filters
            val updatedFilters: Array<InputFilter> = if (currentFilters != null) {
                // Example: filters [AllCaps] with a max of 16 become [AllCaps, LengthFilter(16)].
                // A later max of 19 replaces that entry in place, and an equal max leaves the
                // entry as it is.
                val index = currentFilters.indexOfFirst { it is InputFilter.LengthFilter }
                if (index >= 0) {
                    if ((currentFilters[index] as InputFilter.LengthFilter).max != maxLength) {
                        currentFilters[index] = InputFilter.LengthFilter(maxLength)
                    }
                    currentFilters
                } else {
                    currentFilters + InputFilter.LengthFilter(maxLength)
                }
            } else {
                arrayOf(InputFilter.LengthFilter(maxLength))
            }
            // Assigning the array back makes the EditText apply it, including after an in-place
            // replacement.
            cardNumberInput.filters = updatedFilters
        }

        if ((dirtyFlags and 0x1840L) != 0L) {
            BindingAdapters.setText(cardNumberInput, viewModelCardNumberGet)
        }

        if ((dirtyFlags and 0x1808L) != 0L) {
            cardNumberLayout.error = viewModelAccountNumberErrorGetString
        }

        if ((dirtyFlags and 0x1820L) != 0L) {
            BindingAdapters.setText(expiryInput, viewModelExpiryDateGet)
        }

        if ((dirtyFlags and 0x1900L) != 0L) {
            expiryLayout.error = viewModelExpiryDateErrorGetString
        }

        if ((dirtyFlags and 0x1802L) != 0L) {
            submitButton.background = ColorDrawable(viewModelSubmitEnabledColor)
            // Clickable and focusable follow the same flag as the background color, so a gray
            // button ignores taps.
            submitButton.isClickable = viewModelSubmitEnabledGet
            submitButton.isFocusable = viewModelSubmitEnabledGet
        }

        if ((dirtyFlags and 0x1a00L) != 0L) {
            BindingAdapters.setText(cvvInput, viewModelCvvGet)
        }

        if ((dirtyFlags and 0x1880L) != 0L) {
            cvvLayout.error = viewModelCvvErrorGetString
        }
    }


    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.app_bar, 13)
            sViewsWithIds.put(R.id.toolbar, 14)
            sViewsWithIds.put(R.id.form_credit_card_number_title, 15)
            sViewsWithIds.put(R.id.form_expiry_date_title, 16)
            sViewsWithIds.put(R.id.guidelineHalf, 17)
            sViewsWithIds.put(R.id.form_security_code_title, 18)
            sViewsWithIds.put(R.id.form_card_holder_title, 19)
        }
    }
}
