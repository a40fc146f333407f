/*
 * Hosts a single product list child screen in the frequently-bought context. When the view is
 * created, it sets the toolbar as the action bar with an up button and reads its string arguments.
 * It then adds one child fragment, tagged with its class name, into the product list container.
 * The child gets these arguments plus a fixed screenContext value. The view model comes from the
 * activity scope in onAttach, so it is ready when onCreateView binds it to the layout.
 */
package app.productlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import binding.FragmentProductListFrequentlyBoughtBinding
import app.config.autoCleared
import app.menu.BaseGlobalMenuFragment
import app.productlist2.ProductListViewModel2
import com.dorritor.kr.catalogue.R
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import io.reactivex.disposables.CompositeDisposable

class ProductListFrequentlyBoughtFragment : BaseGlobalMenuFragment() {
    private var binding: FragmentProductListFrequentlyBoughtBinding by autoCleared(this)

    lateinit var viewModel: ProductListViewModel2

    private val disposables7 = CompositeDisposable()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The up arrow acts as a back press, and every other menu item is left unhandled.
            item.itemId == android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * Clears the composite when the fragment stops, so a disposable held in it does not live past
     * onStop.
     */
    override fun onStop() {
        disposables7.clear()
        super.onStop()
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup Toolbar
        val activity = requireAppCompatActivity()
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        // Any argument may be null when there are no arguments or the key is missing, and it is
        // passed on to the child as null.
        val args = arguments
        val path = args?.getString("schemes")
        val url = args?.getString("url")
        val eventId = args?.getString("eventId")
        val itemIds = args?.getString("itemIds")
        val storeId = args?.getString("storeId")
        val title = args?.getString("title")
        val gender = args?.getString("gender")

        // Looking up the tag first stops a second child from being added when the view is
        // recreated and the fragment manager already holds the child.
        if (childFragmentManager.findFragmentByTag(MessagePagerAdapter::class.java.name) == null) {
        childFragmentManager.beginTransaction().add(R.id.product_list_container,
                MessagePagerAdapter().apply {
                    arguments = Bundle().apply {
                        putString("schemes", path)
                        putString("url", url)
                        putString("eventId", eventId)
                        putString("itemIds", itemIds)
                        putString("storeId", storeId)
                        putString("title", title)
                        putString("gender", gender)
                        putString("screenContext", "FrequentlyBought")
                    }
                }, MessagePagerAdapter::class.java.name)
                .commit()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so fragments of the same activity that use the same factory get
        // the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ProductListViewModel2::class.java)
    }

    /**
     * Always reports false to the base menu fragment.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentProductListFrequentlyBoughtBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun setUpViews() {}
}
