/*
 * Supplies a fixed two-page pager, the payment-method list and the pay settings, with each page
 * titled from string resources.
 */
package app.payment2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dorritor.kr.catalogue.R

class PaymentPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int =
        2

    override fun getPageTitle(position: Int): CharSequence {
        // Position 0 gets the payment-method title, and every other position, in practice 1, gets
        // the settings title.
        return if (position == 0) context.getString(R.string.text_uqpay_payment_method)
        else context.getString(R.string.text_uqpay_settings_option)
    }

    /** The page at [position]: the payment methods first, then the pay settings. */
    override fun getItem(position: Int): Fragment =
        if (position == 0) CardListFragment() else CardSettingFragment()
}
