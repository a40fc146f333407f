/*
 * Shows a recently viewed product list. In onAttach it gets two view models from e_2.b, passing
 * the activity and viewModelFactory, and binds one of them to the inflated layout. In
 * onViewCreated it places a MessagePagerAdapter child that carries this fragment's arguments plus
 * a fixed screen context. It also watches the tab view model's child errors on the main thread and
 * shows a snackbar for them. That subscription lives in disposables8, which is cleared with the
 * view and disposed with the fragment.
 */
package app.productlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import binding.FragmentProductListRecentlyviewedBinding
import app.config.InstanceHolder
import app.config.NetworkStateObserver
import app.config.autoCleared
import app.menu.BaseGlobalMenuFragment
import app.productlist2.ProductTopViewModel
import app.productlist2.RecentlyViewedViewModel
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.ext.showErrorSnackbar
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.kotlin.addTo as b
import io.reactivex.rxjava3.kotlin.subscribeBy as i
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProductRecentlyViewedFragment : BaseGlobalMenuFragment() {

    override fun getScreenName(): String = "ProductRecentlyViewed"

    lateinit var tabListViewModel: ProductTopViewModel
    lateinit var viewModel: RecentlyViewedViewModel
    lateinit var networkStateObserver: NetworkStateObserver

    /**
     * Assigned in onCreateView; onViewCreated and the snackbar callback both read it.
     */
    var binding: FragmentProductListRecentlyviewedBinding by autoCleared()

    /**
     * Holds the childErrors subscription made in onViewCreated; disposables8.dispose() runs in onDestroy before
     * super.onDestroy().
     */
    val disposables8 = CompositeDisposable()

    /**
     * Runs before onCreateView, so both lateinit view models are set before the binding or the
     * error subscription reads them. Each result is cast, so an object of the wrong type throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = viewModelFactory
        val activity = requireActivity()
        tabListViewModel =
            com.lansano.otpublishers.headless.Internal.Helper.e_2.b(
                activity, "requireActivity()", activity, factory, ProductTopViewModel::class.java
            ) as ProductTopViewModel
        val factory1 = viewModelFactory
        val activity1 = requireActivity()
        viewModel =
            com.lansano.otpublishers.headless.Internal.Helper.e_2.b(
                activity1, "requireActivity()", activity1, factory1, RecentlyViewedViewModel::class.java
            ) as RecentlyViewedViewModel
    }

    override fun setUpViews() {
        firebaseAnalyticsManager.logCategoryUaEvent(
            category = "header_menu",
            action = "click_cart"
        )
    }

    override fun onDestroyView() {
        // clear() drops the error subscription but leaves disposables8 reusable, so a view
        // recreated on the same fragment can subscribe again in onViewCreated.
        disposables8.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables8.dispose()
        super.onDestroy()
    }

    /**
     * Only the Up button is handled, and it forwards to the activity's back handling; other items
     * return false so other handlers can take them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireAppCompatActivity().run {
            // The binding's toolbar becomes the action bar, showing the Up arrow that
            // onOptionsItemSelected handles.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                show()
            }
        }
        // Each argument is copied as it is; a missing one stays null and is put into the child's
        // bundle as null.
        val schemes = arguments?.getString("schemes")
        val url = arguments?.getString("url")
        val eventId = arguments?.getString("eventId")
        val itemIds = arguments?.getString("itemIds")
        val storeId = arguments?.getString("storeId")
        val title = arguments?.getString("title")
        val gender = arguments?.getString("gender")
        // Every view creation builds a new child and replaces whatever sits in
        // product_list_container, tagging it with the class name; commit() schedules the change
        // rather than running it at once.
        with(MessagePagerAdapter()) {
            arguments = Bundle().apply {
                putString("schemes", schemes)
                putString("url", url)
                putString("eventId", eventId)
                putString("itemIds", itemIds)
                putString("storeId", storeId)
                putString("title", title)
                putString("gender", gender)
                // Unlike the other keys, screenContext is fixed to "RecentlyViewed" instead of
                // being copied from this fragment's arguments.
                putString("screenContext", "RecentlyViewed")
            }
            val transaction = this@ProductRecentlyViewedFragment.childFragmentManager.beginTransaction()
            transaction.replace(R.id.product_list_container, this, MessagePagerAdapter::class.java.name)
            transaction.commit()
        }
        // Shows a snackbar for the first child error that carries an error.
        tabListViewModel.childErrors().observeOn(AndroidSchedulers.mainThread()).i {
            // Only the first state is inspected, so an empty list, or a first entry without an
            // error, shows nothing; the snackbar callback emits InstanceHolder on tabSubject.
            val firstError = it.firstOrNull()
            if (firstError?.error != null) {
                showErrorSnackbar(firstError, binding.snackbarContainer, networkStateObserver, {
                    tabListViewModel.tabSubject.onNext(InstanceHolder)
                })
            }
        }.b(disposables8)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductListRecentlyviewedBinding.inflate(inflater, container, false)
        // Relies on onAttach having run already, so the layout binds to the
        // RecentlyViewedViewModel obtained there.
        binding.viewModel = viewModel
        return binding.root
    }
}
