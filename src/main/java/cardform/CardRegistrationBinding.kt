/*
 * Connects the card registration screen's inputs to a CardRegisterViewModel by hand. Assigning vm,
 * directly or through setVariable, wires each of the four text fields to its observable string in
 * both directions. It also keeps the submit button's enabled state in step with submitEnabled. The
 * click listeners are set once, at construction, and read vm when tapped, so they act on whichever
 * model is current. Nothing is deferred, so the framework hooks report nothing pending.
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
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.cardregistration.CardRegisterViewModel
import app.config.Signal
import com.dorritor.kr.catalogue.R

/**
 * Binding of card_registration (CardRegistrationFragment): the four card fields are bound both ways
 * to the view model's fields, the submit button follows submitEnabled and submits the form, the
 * scan and CVV help buttons send their events.
 */
class CardRegistrationBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val cardNumberInput: EditText = root.findViewById(R.id.cardNumberInput)
    val expiryDateInput: EditText = root.findViewById(R.id.expiryDateInput)
    val cvvInput: EditText = root.findViewById(R.id.cvvInput)
    val formCardHolder: EditText = root.findViewById(R.id.formCardHolder)
    val submitButton: Button = root.findViewById(R.id.submitButton)
    val scanButton: Button = root.findViewById(R.id.scanButton)
    val cvvHelpButton: Button = root.findViewById(R.id.cvvHelpButton)

    /** The card holder field, where the account label is typed. */
    val accountLabelInput: EditText get() = formCardHolder

    var vm: CardRegisterViewModel? = null
        set(value) {
            field = value
            // bind runs on every non-null assignment and adds a fresh set of listeners each time.
            // Assigning null only clears the field.
            if (value != null) bind(value)
        }

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        // Each signal goes to the subject of whichever model is set at tap time. The ?. chain
        // makes a tap before vm is set do nothing.
        submitButton.setOnClickListener { vm?.submitEvent?.onNext(Signal) }
        scanButton.setOnClickListener { vm?.openCreditCardScanner?.onNext(Signal) }
        cvvHelpButton.setOnClickListener { vm?.showCardCvvDescription?.onNext(Signal) }
    }

    private fun bind(viewModel: CardRegisterViewModel) {
        bindText(cardNumberInput, viewModel.cardNumber)
        bindText(expiryDateInput, viewModel.expiryDate)
        bindText(cvvInput, viewModel.cvv)
        bindText(formCardHolder, viewModel.accountLabel)
        // The current state is copied now, because the callback below fires only on later changes.
        submitButton.isEnabled = viewModel.submitEnabled.get()
        viewModel.submitEnabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                submitButton.isEnabled = viewModel.submitEnabled.get()
            }
        })
    }

    /** Keeps input and field equal: typing sets the field, setting the field changes the text. */
    private fun bindText(input: EditText, value: ObservableField<String>) {
        // The view starts from the field's current value before either listener exists, so this
        // first setText does not write back into the field.
        input.setText(value.get())
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // The equality check breaks the loop between the two listeners. For example,
                // typing "4" into an empty field sets the field to "4", and the field callback
                // then finds the text already "4" and skips setText, which would otherwise fire
                // this watcher again.
                if (text != value.get()) value.set(text)
            }
        })
        value.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Null is shown as empty text. For example, code setting the field to "1234" while
                // the view shows "12" calls setText("1234"), and the watcher then finds "1234"
                // equal to the field and stops.
                val text = value.get() ?: ""
                if (text != input.text.toString()) input.setText(text)
            }
        })
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id is taken, because only the type matters. Null or any other type returns
        // false and leaves vm as it was.
        if (variable is CardRegisterViewModel) {
            vm = variable
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardRegistrationBinding {
            val root = inflater.inflate(R.layout.card_registration, parent, false)
            if (attachToParent) parent?.addView(root)
            return CardRegistrationBinding(root, null)
        }
    }
}
