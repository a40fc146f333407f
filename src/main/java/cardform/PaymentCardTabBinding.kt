package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.payment2.PaymentTabLayout
import com.dorritor.kr.catalogue.R
import com.google.android.material.appbar.AppBarLayout

/**
 * Binding of lib_payment_fragment_card_tab (PaymentCardTabFragment): the app bar with its toolbar
 * and tab strip, and the pager of the two tabs. It binds no variables.
 */
class PaymentCardTabBinding(val root: View) {

    val appBarLayout: AppBarLayout = root.findViewById(R.id.appBarLayout)
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val tabLayout: PaymentTabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentCardTabBinding =
            PaymentCardTabBinding(inflater.inflate(R.layout.lib_payment_fragment_card_tab, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
