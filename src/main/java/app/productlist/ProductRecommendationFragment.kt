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
import databinding.FragmentProductListRecommendationBinding
import app.menu.BaseGlobalMenuFragment
import productlist.ProductListViewModel
import app.config.autoCleared
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProductRecommendationFragment : BaseGlobalMenuFragment() {
    private val disposables = CompositeDisposable()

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
        // viewModel is lateinit and assigned in onAttach, which runs before onCreateView, so it is
        // set by the time the binding reads it.
        binding.viewModel = viewModel

        // Screen view tracking
        val gender = i_4?.getString("gender")
        val fromPdp = i_4?.getBoolean("fromPdp")
        // fromPdp is null when i_4 is null, and that case takes the else branch just like false.
        when {
            fromPdp == true -> {
                firebaseAnalyticsManager.logScreenWithDefaults(
                    screenPath = "/app/similar_items",
                    screenClass = ProductRecommendationFragment::class.java.name,
                    screenContext = "recommendation"
                )
            }
            else -> {
                // A missing gender is written into the path as the text "null", e.g.
                // "/app/you_may_also_like/null".
                firebaseAnalyticsManager.logScreenWithDefaults(
                    screenPath = "/app/you_may_also_like/${gender}",
                    screenClass = ProductRecommendationFragment::class.java.name,
                    screenContext = "recommendation"
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireAppCompatActivity()).apply {
            setSupportActionBar(binding.toolbar)

            supportActionBar?.let {
                it.p(true)
                it.q()
            }
        }

        // Only these keys are forwarded to the child; a key missing from i_4 is stored as null,
        // and screenContext is always "Recommendation".
        val extras = Bundle().apply {
            putString("schemes", i_4?.getString("schemes"))
            putString("url", i_4?.getString("url"))
            putString("eventId", i_4?.getString("eventId"))
            putString("itemIds", i_4?.getString("itemIds"))
            putString("storeId", i_4?.getString("storeId"))
            putString("title", i_4?.getString("title"))
            putString("gender", i_4?.getString("gender"))
            putString("screenContext", "Recommendation")
        }

        MessagePagerAdapter().also {
            it.b3(extras)
            val transaction = K().beginTransaction()
            transaction.replace(R.id.product_list_container, it, MessagePagerAdapter::class.java.name)
            transaction.commit()
        }
    }

    /**
     * Only the home item is consumed, by going back; every other item returns false.
     */
    override fun H2(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                return true
            }
        }

        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is shared with the host activity
        ViewModelProvider(requireActivity(), viewModelFactory)[ProductListViewModel::class.java].also {
            // Because it is scoped to the activity, every fragment of that activity using this
            // factory gets the same instance.
            this.viewModel = it
        }
    }

    override fun setUpViews() {
        firebaseAnalyticsManager.logCategoryUaEvent(
            category = "header_menu",
            action = "click_cart")
    }

    override fun D2() {
        disposables.d()
        super.D2()
    }

    private lateinit var viewModel: ProductListViewModel
}
