/*
 * A fragment with a toolbar and two tabs that page through a view pager. It sets itself up in
 * onAttach and builds its views in onCreateView. Changing pages re-expands the app bar, and each
 * tab gets a touch listener that knows its index. The home button closes the host activity with a
 * cancelled result.
 */
package app.payment2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.payment.credit.BaseFragment
import app.di2.BackPressHandler
import cardform.PaymentCardTabBinding

class PaymentCardTabFragment : BaseFragment(), BackPressHandler {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: PaymentCardTabBinding

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The result is set before finish so the calling activity receives
                // RESULT_CANCELED.
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
                true
            }
            else -> false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // This must run before the next line: viewModelFactory is lateinit, and reading it unset
        // throws UninitializedPropertyAccessException.
        injectIfAvailable()
        val viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentCardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentCardTabBinding.inflate(inflater, container, false)
        val pagerAdapter = PaymentPagerAdapter(requireContext(), childFragmentManager)

        binding.viewPager.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Expands the app bar on every page change, so a toolbar collapsed by
                    // scrolling reappears on the new page.
                    binding.appBarLayout.setExpanded(true)
                }
            })
        }

        binding.tabLayout.apply {
            setViewPager(binding.viewPager)
            setOnTabClickListener(binding.viewPager::setCurrentItem)
            // Only the first two views in the strip get a listener, each told its own index, 0 or
            // 1.
            for (i in 0 until 2) {
                tabStrip.getChildAt(i).setOnTouchListener(TabTouchListener(this@PaymentCardTabFragment, i))
            }
        }

        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        val supportActionBar = activity.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return binding.root
    }
}
