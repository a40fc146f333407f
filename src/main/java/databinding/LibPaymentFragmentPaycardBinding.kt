package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.config.Signal
import com.dorritor.kr.catalogue.R
import paycard.PayCardMode
import paycard.PayCardViewModel

/**
 * Binding of lib_payment_fragment_paycard (PayCardFragment): the pay code area (qrLayout), the
 * error text, the loading spinner, the payment method button and the notice background
 * (vNotiTransBg). executeBindings shows the view model's state; the button and the code area
 * send paymentCardClick.
 */
class LibPaymentFragmentPaycardBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    /** The pay code area, which the screen blurs while the code is locked. */
    class QrLayout(val cardPayContainer: ViewGroup, val qrCodeText: TextView)

    val qrLayout = QrLayout(root.findViewById(R.id.cardPayContainer), root.findViewById(R.id.qrCodeText))
    val errorText: TextView = root.findViewById(R.id.errorText)
    val loadingView: ProgressBar = root.findViewById(R.id.loadingView)
    val paymentCardButton: Button = root.findViewById(R.id.paymentCardButton)
    val vNotiTransBg: View = root.findViewById(R.id.vNotiTransBg)

    /** Set when a shown value changed; executeBindings clears it. */
    private var dirty = true

    /** Any change of a shown value of the view model asks for a rebind. */
    private val changeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = invalidateAll()
    }

    var viewModel: PayCardViewModel? = null
        set(value) {
            shownValues(field).forEach { it.removeOnPropertyChangedCallback(changeCallback) }
            field = value
            shownValues(value).forEach { it.addOnPropertyChangedCallback(changeCallback) }
            invalidateAll()
        }

    private fun shownValues(viewModel: PayCardViewModel?): List<Observable> =
        if (viewModel == null) emptyList() else listOf(
            viewModel.errorText, viewModel.qrVisibility, viewModel.isCardVisible,
            viewModel.isLoading, viewModel.isButtonVisible, viewModel.cardViewMode
        )

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        paymentCardButton.setOnClickListener { viewModel?.paymentCardClick?.onNext(Signal) }
        qrLayout.cardPayContainer.setOnClickListener { viewModel?.paymentCardClick?.onNext(Signal) }
    }

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        val viewModel = viewModel ?: return
        errorText.text = viewModel.errorText.get() ?: ""
        // The code shows in the code mode only; the other modes show their text or button instead.
        qrLayout.qrCodeText.text = if (viewModel.cardViewMode.get() == PayCardMode.MODE_QR) viewModel.qrVisibility.get() ?: "" else ""
        qrLayout.cardPayContainer.visibility = if (viewModel.isCardVisible.get()) View.VISIBLE else View.GONE
        loadingView.visibility = if (viewModel.isLoading.get()) View.VISIBLE else View.GONE
        paymentCardButton.visibility = if (viewModel.isButtonVisible.get()) View.VISIBLE else View.GONE
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LibPaymentFragmentPaycardBinding =
            LibPaymentFragmentPaycardBinding(
                inflater.inflate(R.layout.lib_payment_fragment_paycard, parent, false).also { if (attachToParent) parent?.addView(it) },
                null
            )
    }
}
