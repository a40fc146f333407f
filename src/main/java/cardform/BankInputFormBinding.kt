/*
 * Binds the bank account form in two directions. Each edit of the branch code, account number and
 * account name fields is written into the matching field of the current view model, while the bank
 * name and deposit type are drawn from the model in executeBindings. Listeners on the model's
 * depositType and isSubmitEnabled keep the form current: the first schedules a rebind and the
 * second sets the register button at once. Assigning viewModel moves both listeners from the old
 * model to the new one.
 */
package cardform

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import bankinput.BankInputViewModel
import bankinput.DepositType
import com.dorritor.kr.catalogue.R

/**
 * Binding of lib_payment_bank_input_form (BankInputFormFragment): the bank's name, the branch code,
 * account number and account name fields (written into the view model), and the deposit type field,
 * which shows the type picked in its dialog.
 */
class BankInputFormBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val focusTarget: View = root.findViewById(R.id.focus_target)
    val formBankName: TextView = root.findViewById(R.id.form_bank_name)
    val formBranchCode: EditText = root.findViewById(R.id.form_branch_code)
    val formAccountNumber: EditText = root.findViewById(R.id.form_account_number)
    val formDepositType: EditText = root.findViewById(R.id.form_deposit_type)
    val formAccountName: EditText = root.findViewById(R.id.form_account_name)
    val formRegisterButton: Button = root.findViewById(R.id.form_register_button)

    /** Enables the register button while the form may be submitted. */
    private val submitEnabledChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A null model or a null flag counts as false, so the button stays disabled.
            formRegisterButton.isEnabled = viewModel?.isSubmitEnabled?.get() == true
        }
    }

    /** Redraws the deposit type field when the view model's type changes. */
    private val depositTypeChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = invalidateAll()
    }

    var viewModel: BankInputViewModel? = null
        set(value) {
            // Detaching from the old model first means a replaced model no longer drives this
            // form, and assigning the same model again still ends with one listener of each kind,
            // not two.
            field?.depositType?.removeOnPropertyChangedCallback(depositTypeChanged)
            field?.isSubmitEnabled?.removeOnPropertyChangedCallback(submitEnabledChanged)
            field = value
            value?.depositType?.addOnPropertyChangedCallback(depositTypeChanged)
            value?.isSubmitEnabled?.addOnPropertyChangedCallback(submitEnabledChanged)
            // Set here because the callback fires only on a later change, not for the value the
            // model already holds.
            formRegisterButton.isEnabled = value?.isSubmitEnabled?.get() == true
            // Schedules executeBindings so the bank name and deposit type show the new model's
            // values.
            invalidateAll()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        // Each watcher asks for its target field at every edit, so typing goes to whichever model
        // is bound at that moment and is dropped while none is.
        formBranchCode.addTextChangedListener(FieldWatcher { viewModel?.branchCode })
        formAccountNumber.addTextChangedListener(FieldWatcher { viewModel?.accountNumber })
        formAccountName.addTextChangedListener(FieldWatcher { viewModel?.accountName })
        formRegisterButton.setOnClickListener { viewModel?.register() }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id is accepted; a null or differently typed value returns false and keeps
        // the current model, so setVariable cannot clear it.
        val model = variable as? BankInputViewModel ?: return false
        viewModel = model
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // Cleared before the model check, so with no model the pending state still ends and the
        // views keep their text.
        rebindDue = false
        val model = viewModel ?: return
        // The bank name has no listener; it is refreshed only on a rebind, such as after a model
        // assignment or a deposit type change.
        formBankName.text = model.bankName.get()
        // A null type counts as NONE. For example, before any type is picked the field shows an
        // empty string; after a pick it shows that type's label string.
        val depositType = model.depositType.get() ?: DepositType.NONE
        formDepositType.setText(if (depositType == DepositType.NONE) "" else root.context.getString(depositType.label))
    }

    /** Whether the views are to be bound again (ViewDataBinding runs executeBindings only then). */
    private var rebindDue = true

    override fun invalidateAll() {
        rebindDue = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = rebindDue

    /** Writes each edit of a field into the view model field that [target] gives. */
    private class FieldWatcher(private val target: () -> ObservableField<String>?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // A null Editable writes an empty string.
            target()?.set(s?.toString() ?: "")
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BankInputFormBinding {
            // Inflated unattached and then added by hand, so a null parent with attachToParent
            // true leaves the view unattached without an error.
            val root = inflater.inflate(R.layout.lib_payment_bank_input_form, parent, false)
            if (attachToParent) parent?.addView(root)
            return BankInputFormBinding(root, null)
        }

        @JvmStatic
        fun bind(view: View): BankInputFormBinding = BankInputFormBinding(view, null)
    }
}
