package app.payment2

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dorritor.kr.catalogue.R

class PaymentPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {

    /**
     * Always two pages: payment method first, then settings.
     */
    override fun getCount(): Int =
        2

    override fun getPageTitle(position: Int): CharSequence {
        // Any position other than 0 gets the settings title.
        return if (position == 0) context.getString(R.string.text_uqpay_payment_method)
        else context.getString(R.string.text_uqpay_settings_option)
    }
}
