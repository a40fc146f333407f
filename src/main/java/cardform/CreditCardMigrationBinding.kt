package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.webview2.CreditCardMigrationViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binding of lib_payment_fragment_credit_card_migration (CreditCardMigrationFragment): a toolbar
 * and the web view of the card form page. Setting [url] loads that page in the web view.
 */
class CreditCardMigrationBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val webView: WebView = root.findViewById(R.id.webView)

    var viewModel: CreditCardMigrationViewModel? = null

    /** The page the web view shows; each new value is loaded. */
    var url: String? = null
        set(value) {
            field = value
            if (value != null) webView.loadUrl(value)
        }

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CreditCardMigrationBinding =
            CreditCardMigrationBinding(
                inflater.inflate(R.layout.lib_payment_fragment_credit_card_migration, parent, false).also { if (attachToParent) parent?.addView(it) },
                null
            )
    }
}
