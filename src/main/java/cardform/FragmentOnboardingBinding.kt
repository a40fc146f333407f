/*
 * Holds the toolbar, pager and page indicator views of the onboarding screen, each found once by
 * id from the root, together with the screen's view model. The layout writes nothing from the
 * model, so binding is a no-op: executeBindings and invalidateAll do nothing, and
 * hasPendingBindings is always false.
 */
package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.dorritor.kr.catalogue.R
import onboarding.OnboardingPageIndicator
import onboarding.OnboardingViewModel2

/**
 * Binding of lib_payment_fragment_onboarding (OnboardingFragment): the toolbar, the page pager and
 * its dot indicator. It holds the fragment's view model; the layout binds nothing from it.
 */
class FragmentOnboardingBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val pager: ViewPager = root.findViewById(R.id.pager)
    val indicator: OnboardingPageIndicator = root.findViewById(R.id.indicator)

    var viewModel: OnboardingViewModel2? = null

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variableId is accepted; a value that is not an OnboardingViewModel2, null included,
        // is refused and leaves viewModel as it was.
        val model = variable as? OnboardingViewModel2 ?: return false
        viewModel = model
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboardingBinding {
            // The layout is inflated with attachToParent false and then added by hand, so with a
            // null parent the view is only returned.
            val root = inflater.inflate(R.layout.lib_payment_fragment_onboarding, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentOnboardingBinding(root, null)
        }

        @JvmStatic
        fun bind(view: View): FragmentOnboardingBinding = FragmentOnboardingBinding(view, null)
    }
}
