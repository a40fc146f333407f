/*
 * Shows recommendations in a screen that embeds a MessagePagerAdapter child fragment. onAttach
 * takes ProductListViewModel from the activity's scope, and this must happen before onCreateView
 * binds it, because viewModel is lateinit. onCreateView inflates the binding and logs a screen
 * view whose name depends on the fromPdp and gender arguments. onViewCreated installs the toolbar
 * as the action bar with an up arrow, then copies selected argument keys into the child placed in
 * product_list_container. Pressing up goes back through the activity.
 */
package app.productlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.kr.catalogue.R
import binding.FragmentProductListRecommendationBinding
import app.menu.BaseGlobalMenuFragment
import app.productlist2.ProductListViewModel
import app.config.autoCleared
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProductRecommendationFragment : BaseGlobalMenuFragment() {
    private val fragmentDisposables = CompositeDisposable()

    private var binding: FragmentProductListRecommendationBinding by autoCleared()

    override fun getScreenName() = "ProductRecommendation"

    override fun isEnabled(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductListRecommendationBinding.inflate(inflater, container, false)
        // This reads the view model set in onAttach, which runs before onCreateView.
        binding.viewModel = viewModel

        // Screen view tracking
        val gender = arguments?.getString("gender")
        val fromPdp = arguments?.getBoolean("fromPdp")
        // fromPdp is null when arguments is null, and that case takes the else branch just like false.
        when {
            fromPdp == true -> {
                firebaseAnalyticsManager.logScreenWithDefaults(
                    screenName = "/app/similar_items",
                    screenClass = ProductRecommendationFragment::class.java.name,
                    category = "recommendation"
                )
            }
            else -> {
                // A missing gender is interpolated as the text "null", which gives
                // "/app/you_may_also_like/null".
                firebaseAnalyticsManager.logScreenWithDefaults(
                    screenName = "/app/you_may_also_like/${gender}",
                    screenClass = ProductRecommendationFragment::class.java.name,
                    category = "recommendation"
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireAppCompatActivity()).apply {
            // The toolbar from the binding becomes the activity's action bar, so the up arrow
            // shown below reaches onOptionsItemSelected as android.R.id.home.
            setSupportActionBar(binding.toolbar)

            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.show()
            }
        }

        // Only these keys are forwarded to the child; a key missing from arguments is stored as null,
        // and screenContext is always "Recommendation".
        val extras = Bundle().apply {
            putString("schemes", arguments?.getString("schemes"))
            putString("url", arguments?.getString("url"))
            putString("eventId", arguments?.getString("eventId"))
            putString("itemIds", arguments?.getString("itemIds"))
            putString("storeId", arguments?.getString("storeId"))
            putString("title", arguments?.getString("title"))
            putString("gender", arguments?.getString("gender"))
            putString("screenContext", "Recommendation")
        }

        MessagePagerAdapter().also {
            it.arguments = extras
            val transaction = childFragmentManager.beginTransaction()
            // Using replace swaps out any fragment already in the container. The class name serves
            // as the fragment's tag.
            transaction.replace(R.id.product_list_container, it, MessagePagerAdapter::class.java.name)
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                return true
            }
        }

        // Items other than home are reported as not handled.
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is shared with the host activity
        ViewModelProvider(requireActivity(), viewModelFactory)[ProductListViewModel::class.java].also {
            this.viewModel = it
        }
    }

    override fun setUpViews() {
        firebaseAnalyticsManager.logCategoryUaEvent(
            category = "header_menu",
            action = "click_cart")
    }

    override fun onDestroy() {
        // Disposal happens in onDestroy, so the container lives as long as the fragment, not its
        // view.
        fragmentDisposables.dispose()
        super.onDestroy()
    }

    private lateinit var viewModel: ProductListViewModel
}
