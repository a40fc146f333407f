/*
 * Connects the web screen's views to a WebLoginViewModel. Setting viewModel moves one
 * property-change callback from the old model's loginUrl and errorVisible to the new model's. Each
 * change from either one raises a dirty flag and requests a rebind. executeBindings then sets the
 * web view's visibility from errorVisible and loads loginUrl only when it differs from the last
 * URL loaded.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.webauth.WebLoginViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binds fragment_web, the in-app web page: its `toolbar`, the `webView` and the included IQ chat
 * button (`iqChatLayout`). While a view model is bound, the web view loads each URL put into its
 * loginUrl and shows only when the page is not in its error state.
 */
class WebBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val webView: WebView = root.findViewById(R.id.webView)
    /**
     * The include's binding is built over the included root view found here, so iqChatLayout wraps
     * that subtree.
     */
    val iqChatLayout: LayoutIqChatButtonBinding =
        LayoutIqChatButtonBinding(root.findViewById(R.id.iqChatLayout), bindingComponent)

    private val urlCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            synchronized(this@WebBinding) { dirtyFlags = dirtyFlags or 0x1L }
            requestRebind()
        }
    }

    /**
     * Remembers the last URL handed to loadUrl, so rebinds caused by errorVisible or a repeated
     * value do not reload the page.
     */
    private var loadedUrl: String? = null

    var viewModel: WebLoginViewModel? = null
        set(value) {
            // Callbacks are detached from the old model first, so its later changes no longer
            // trigger rebinds of this binding.
            field?.loginUrl?.removeOnPropertyChangedCallback(urlCallback)
            field?.errorVisible?.removeOnPropertyChangedCallback(urlCallback)
            field = value
            value?.loginUrl?.addOnPropertyChangedCallback(urlCallback)
            value?.errorVisible?.addOnPropertyChangedCallback(urlCallback)
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            requestRebind()
        }

    // 0x1 view model, 0x2 full rebind
    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        // invalidateAll runs last, after the views, the include binding and the callback all
        // exist.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variable == null || variable is WebLoginViewModel) {
            viewModel = variable as WebLoginViewModel?
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        // With no model bound, the views keep whatever state the last binding left.
        val model = viewModel ?: return
        webView.visibility = if (model.errorVisible.get()) View.INVISIBLE else View.VISIBLE
        val url = model.loginUrl.get()
        // For example, loginUrl "a" is loaded once; when errorVisible then flips, the rebind finds
        // url equal to loadedUrl and only changes visibility. A null or empty URL never loads and
        // leaves loadedUrl unchanged.
        if (!url.isNullOrEmpty() && url != loadedUrl) {
            loadedUrl = url
            webView.loadUrl(url)
        }
    }

    override fun invalidateAll() {
        // Replaces any pending flags with the full-rebind bit. executeBindings treats it like any
        // other flag, since it clears all flags and rebinds everything.
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WebBinding {
            val root = inflater.inflate(R.layout.fragment_web, parent, false)
            // The root is inflated unattached and added by hand, so the binding always wraps the
            // layout's root, not the parent.
            if (attachToParent) parent?.addView(root)
            return WebBinding(root, null)
        }
    }
}
