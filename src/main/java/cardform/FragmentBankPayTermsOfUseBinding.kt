/*
 * Wraps the bank pay terms screen: the toolbar, bank name text, terms web view and agree button
 * are found by id once, at construction, and exposed to callers. Nothing is bound here.
 * setVariable refuses every variable and there is never pending work. inflate creates the view
 * unattached, then adds it to the parent itself when asked.
 */
package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R

/**
 * Binding of fragment_bank_pay_terms_of_use (BankPayTermsOfUseFragment): the toolbar, the bank's
 * name, the terms page and the agree button. It binds no variable.
 */
class FragmentBankPayTermsOfUseBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * A layout lacking any of these ids fails at construction, because the non-null properties
     * reject a null findViewById result.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val bankNameView: TextView = root.findViewById(R.id.bankNameView)
    val termsWebView: WebView = root.findViewById(R.id.termsWebView)
    val agreeButton: Button = root.findViewById(R.id.agreeButton)

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBankPayTermsOfUseBinding {
            // The inflater is told not to attach, and addView is called only for a non-null
            // parent. So attachToParent true with a null parent simply returns a detached root.
            val root = inflater.inflate(R.layout.fragment_bank_pay_terms_of_use, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentBankPayTermsOfUseBinding(root, null)
        }
    }
}
