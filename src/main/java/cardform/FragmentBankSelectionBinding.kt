/*
 * Binds the bank search screen to a BankSelectionViewModel. Typing writes into the model's
 * inputText, and the button calls onSearchClick. The button's enabled state comes back through the
 * framework's rebind cycle. A change to isButtonEnabled, or a new model, marks the binding due and
 * requests a rebind, and executeBindings then copies the flag to the button. Listeners read
 * viewModel when they fire.
 */
package cardform

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import bankinput.BankSelectionViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binding of lib_payment_fragment_bank_selection (BankSelectionFragment): the toolbar, the search
 * field (written into the view model's search text), the search button and the bank list.
 */
class FragmentBankSelectionBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val searchText: EditText = root.findViewById(R.id.search_text)
    val searchButton: Button = root.findViewById(R.id.search_button)
    val bankList: RecyclerView = root.findViewById(R.id.bank_list)

    /** Binds the search button again when the view model enables or disables it. */
    private val buttonEnabledChanged = object : Observable.OnPropertyChangedCallback() {
        // Invalidating instead of writing the button here leaves the update to the framework's own
        // rebind pass.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = invalidateAll()
    }

    var viewModel: BankSelectionViewModel? = null
        set(value) {
            // The callback moves from the old model's flag to the new one, so the old model's
            // changes stop triggering rebinds. A null on either side is skipped.
            field?.isButtonEnabled?.removeOnPropertyChangedCallback(buttonEnabledChanged)
            field = value
            value?.isButtonEnabled?.addOnPropertyChangedCallback(buttonEnabledChanged)
            invalidateAll()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Null text is written as an empty string.
                viewModel?.inputText?.set(s?.toString() ?: "")
            }
        })
        searchButton.setOnClickListener { viewModel?.onSearchClick() }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The variable id is ignored. Null or any other type returns false and keeps the current
        // model.
        val model = variable as? BankSelectionViewModel ?: return false
        viewModel = model
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // Cleared first, so hasPendingBindings turns false even when no model is set and the
        // method returns early.
        rebindDue = false
        val model = viewModel ?: return
        searchButton.isEnabled = model.isButtonEnabled.get()
    }

    /** Whether the views are to be bound again (ViewDataBinding runs executeBindings only then). */
    private var rebindDue = true

    override fun invalidateAll() {
        rebindDue = true
        // rebindDue starts true, so the first pass runs. For example, isButtonEnabled turning
        // false sets the flag here, requestRebind schedules executeBindings, and that disables the
        // button.
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = rebindDue

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBankSelectionBinding {
            val root = inflater.inflate(R.layout.lib_payment_fragment_bank_selection, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentBankSelectionBinding(root, null)
        }

        @JvmStatic
        fun bind(view: View): FragmentBankSelectionBinding = FragmentBankSelectionBinding(view, null)
    }
}
