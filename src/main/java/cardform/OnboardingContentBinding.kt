/*
 * Binds one onboarding page: its animation, its texts and button colours and, on the terms page,
 * the check box and the start button. Setting onboardingPage or viewModel marks a pending binding
 * and requests a rebind. executeBindings then reads every view's content from the page and
 * installs listeners that forward check box and button events to the view model's subjects.
 * setVariable only takes the page, so viewModel is set through its property. Without a page, a
 * rebind writes nothing.
 */
package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.config.Signal
import com.airbnb.lottie.LottieAnimationView
import com.dorritor.kr.catalogue.R
import onboarding.OnboardingPage
import onboarding.OnboardingViewModel

/**
 * Binding of lib_payment_onboarding_content (one page of the UQPay onboarding pager): the page's
 * animation and text, the terms check box with its button (last page only), and the start button
 * shown once the animation has finished. It binds the page and the pager's shared view model.
 */
class OnboardingContentBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)
    val descText: TextView = root.findViewById(R.id.desc_text)
    val bottomText: TextView = root.findViewById(R.id.bottom_text)
    val checkboxLayout: LinearLayout = root.findViewById(R.id.checkbox_layout)
    val termsCheckBox: CheckBox = root.findViewById(R.id.terms_check_box)
    val buttonTop: Button = root.findViewById(R.id.button_top)
    val animationFinishedLayout: LinearLayout = root.findViewById(R.id.animation_finished_layout)
    val buttonBottom: Button = root.findViewById(R.id.button_bottom)

    /**
     * Set to true by a property change or by invalidateAll and cleared by executeBindings;
     * hasPendingBindings reports it.
     */
    private var pendingBindings = false

    var onboardingPage: OnboardingPage? = null
        set(value) {
            field = value
            pendingBindings = true
            requestRebind()
        }

    /** The pager's shared view model. */
    internal var viewModel: OnboardingViewModel? = null
        set(value) {
            field = value
            pendingBindings = true
            requestRebind()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
    }

    /**
     * variableId is not checked: an OnboardingPage is taken for any id, and everything else, null
     * included, returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variable) {
        is OnboardingPage -> {
            onboardingPage = variable
            true
        }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        pendingBindings = false
        // pendingBindings is cleared before this check, so a rebind with no page is dropped rather
        // than retried.
        val page = onboardingPage ?: return
        val context = root.context
        animationView.setAnimation(page.animation)
        descText.setText(page.desc)
        buttonTop.setText(page.buttonTopText)
        // The colour fields go through ContextCompat.getColor with the root's context, so they
        // must be colour resource ids.
        buttonTop.setTextColor(ContextCompat.getColor(context, page.buttonTopTextColor))
        buttonTop.setBackgroundColor(ContextCompat.getColor(context, page.buttonTopBackgroundColor))
        buttonBottom.setText(page.buttonBottomText)
        buttonBottom.setTextColor(ContextCompat.getColor(context, page.buttonBottomTextColor))
        buttonBottom.setBackgroundColor(ContextCompat.getColor(context, page.buttonBottomBackgroundColor))
        // Only the page with the terms check box shows it and the start button.
        val lastPageVisibility = if (page.useCheckBox) View.VISIBLE else View.GONE
        checkboxLayout.visibility = lastPageVisibility
        animationFinishedLayout.visibility = lastPageVisibility
        // The listeners capture the model of this pass. A later change of viewModel requests a
        // rebind that installs them again with the new model, and with no model they do nothing.
        val events = viewModel
        // Checking and unchecking send the same Signal; the listener passes on no checked state.
        termsCheckBox.setOnCheckedChangeListener { _, _ -> events?.checkBoxStateChanged?.onNext(Signal) }
        buttonTop.setOnClickListener { events?.termsButtonClicked?.onNext(Signal) }
        buttonBottom.setOnClickListener { events?.submitClicks?.onNext(Signal) }
    }

    override fun invalidateAll() {
        pendingBindings = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = pendingBindings

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OnboardingContentBinding {
            // The layout is inflated unattached and added to the parent by hand only when
            // attachToParent is set and a parent exists.
            val root = inflater.inflate(R.layout.lib_payment_onboarding_content, parent, false)
            if (attachToParent) parent?.addView(root)
            return OnboardingContentBinding(root, null)
        }

        @JvmStatic
        fun bind(view: View): OnboardingContentBinding = OnboardingContentBinding(view, null)
    }
}
