/*
 * Connects the SMS authentication views to a SmsAuthViewModel in both directions. The text
 * watchers and click listeners are installed once in init and read the current viewModel each
 * time. Edits set phoneNumber and smsCode, and the buttons call sendSmsCode or verifySmsCode or
 * emit on the help subjects. The other direction runs through executeBindings, called directly
 * when the model is set and when isSubmitEnabled or isBlocked changes. It enables the number field
 * and the Send button and copies phoneNumber back into the field. No rebind is ever deferred, so
 * hasPendingBindings is always false.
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
import androidx.databinding.ViewDataBinding
import app.config.Signal
import com.dorritor.kr.catalogue.R
import onboarding.SmsAuthViewModel

/**
 * Binding of lib_payment_sms_auth (SmsAuthFragment): the phone number part (layoutSend), the code
 * field, the verify button and the help links. The fields write into the view model's phone
 * number and SMS code; the buttons send the code and verify it.
 */
class SmsAuthBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    /** The views of the phone number part. */
    class SendLayout(root: View) {
        val textPhone: EditText = root.findViewById(R.id.text_phone)
        val buttonSend: Button = root.findViewById(R.id.button_send)
    }

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val layoutSend = SendLayout(root.findViewById(R.id.layout_send))
    val textCode: EditText = root.findViewById(R.id.text_code)
    val buttonVerify: Button = root.findViewById(R.id.button_verify)
    val linkFaq: TextView = root.findViewById(R.id.link_faq)
    val linkUnsentSms: TextView = root.findViewById(R.id.link_unsent_sms)

    /** Binds the send part again when the number rule or the block changes it. */
    private val sendStateChanged = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        // Calls executeBindings at once on the notifying thread instead of scheduling a rebind;
        // propertyId is ignored.
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) = executeBindings()
    }

    var viewModel: SmsAuthViewModel? = null
        set(value) {
            // The previous model is unhooked first, so its flag changes no longer reach this view.
            field?.isSubmitEnabled?.removeOnPropertyChangedCallback(sendStateChanged)
            field?.isBlocked?.removeOnPropertyChangedCallback(sendStateChanged)
            field = value
            value?.isSubmitEnabled?.addOnPropertyChangedCallback(sendStateChanged)
            value?.isBlocked?.addOnPropertyChangedCallback(sendStateChanged)
            // Binds right away; with a null model, executeBindings returns early and the views
            // keep their state.
            executeBindings()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        // The watchers look up viewModel on each edit, so they follow later model changes and do
        // nothing while it is null.
        layoutSend.textPhone.addTextChangedListener(FieldWatcher { viewModel?.phoneNumber?.set(it) })
        textCode.addTextChangedListener(FieldWatcher { viewModel?.smsCode?.set(it) })
        layoutSend.buttonSend.setOnClickListener { viewModel?.sendSmsCode() }
        buttonVerify.setOnClickListener {
            // The keyboard is asked to hide before the code is verified.
            viewModel?.hideKeyboard?.onNext(Signal)
            viewModel?.verifySmsCode()
        }
        linkFaq.setOnClickListener { viewModel?.openFaq?.onNext(Signal) }
        linkUnsentSms.setOnClickListener { viewModel?.openAskSmsAuth?.onNext(Signal) }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val model = variable as? SmsAuthViewModel ?: return false
        viewModel = model
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val model = viewModel ?: return
        // The number field is usable while SMS auth is not blocked; Send also needs a complete number.
        val enabled = !model.isBlocked.get()
        layoutSend.textPhone.isEnabled = enabled
        // For example, a model that is not blocked and has isSubmitEnabled set gives an enabled
        // field and Send button; a blocked model disables both, whatever isSubmitEnabled holds.
        layoutSend.buttonSend.isEnabled = enabled && model.isSubmitEnabled.get()
        // setText fires the phone watcher, which writes phoneNumber back. Comparing first means
        // only a differing value is written, and a field that already matches is left untouched. A
        // null number counts as empty.
        if (layoutSend.textPhone.text.toString() != (model.phoneNumber.get() ?: "")) {
            layoutSend.textPhone.setText(model.phoneNumber.get())
        }
    }

    /**
     * Only schedules the framework rebind; apart from that, the views are kept current by direct
     * executeBindings calls.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    /** Passes each edit of a field to [onChanged]. */
    private class FieldWatcher(private val onChanged: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        /**
         * A null Editable is passed on as an empty string.
         */
        override fun afterTextChanged(s: Editable?) = onChanged(s?.toString() ?: "")
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SmsAuthBinding {
            val root = inflater.inflate(R.layout.lib_payment_sms_auth, parent, false)
            if (attachToParent) parent?.addView(root)
            return SmsAuthBinding(root, null)
        }

        @JvmStatic
        fun bind(view: View): SmsAuthBinding = SmsAuthBinding(view, null)
    }
}
