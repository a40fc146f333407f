/*
 * Shows a ranking screen: a toolbar, a tab row, and a pager with one ranking list fragment per
 * tab. onAttach obtains both view models. onViewCreated then wires the toolbar, the debounced
 * close stream, the tab listener and the child error stream, and subscribes to the ranking state.
 * Each state emission rebuilds the tabs and selects one tab, either from the gender argument or
 * from the state's selected ID. update is called only after all these subscriptions exist. Every
 * subscription lives in viewDisposables, and onDestroyView clears it.
 */
package app.productlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.config.ArgumentDelegate
import app.config.Signal as EmptySignal
import app.config.NetworkStatusMonitor
import app.config.autoCleared
import app.filter.model.Gender
import app.menu.BaseGlobalMenuFragment
import app.productlist2.ProductRankingListViewModel
import app.productlist2.ProductTabList
import app.productlist2.ProductTopViewModel
import com.dorritor.ja.catalogue.databinding.FragmentRankingListTabBinding
import com.dorritor.ja.catalogue.ext.addTabSelectedListener
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.ext.setOnPageSelectedListener as setOnPageChangeListener
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class RankingListTabFragment : BaseGlobalMenuFragment() {

    lateinit var viewModel: ProductRankingListViewModel

    lateinit var tabListVm: ProductTopViewModel

    /**
     * The home button pushes a signal here. Because of the 400 ms debounce, three quick taps cause
     * one back press, 400 ms after the last tap.
     */
    private val closeSubject: PublishSubject<EmptySignal> = PublishSubject.create()

    /**
     * Holds the subscriptions made in onViewCreated. They are cleared in onDestroyView, so they
     * never outlive the view they write to.
     */
    private val viewDisposables = CompositeDisposable()

    var binding: FragmentRankingListTabBinding by autoCleared()

    lateinit var networkStatusMonitor: NetworkStatusMonitor

    /**
     * Optional store ID argument, null when absent. It picks the page title and is passed on to
     * every tab fragment.
     */
    private val storeId: String? by ArgumentDelegate<String>("arg_store_id", null)

    /**
     * Optional gender argument. When it is set, it decides which tab is selected, in place of the
     * state's selected ID.
     */
    private val gender: String? by ArgumentDelegate<String>("arg_gender", null)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are scoped to this fragment and created in onAttach, so they exist
        // before onViewCreated subscribes to them.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProductRankingListViewModel::class.java)
        tabListVm = ViewModelProvider(this, viewModelFactory).get(ProductTopViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRankingListTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUpViews() {
        firebaseAnalyticsManager.sendEvent(
            "header_menu",
            "click_cart"
        )
    }

    override fun getScreenName(): String = "ProductRanking"

    override fun isEnabled(): Boolean =
        false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireAppCompatActivity()
        // The toolbar becomes the action bar with an up arrow, and its presses arrive in
        // onOptionsItemSelected.
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        closeSubject
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    requireActivity().onBackPressed()
                }
            ).addTo(viewDisposables)

        binding.tab.addTabSelectedListener(TabSelectedExpandAppBar(this))

        tabListVm
            .childErrors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = BannerListObserver2(
                    this
                )
            ).addTo(viewDisposables)

        // Every state emission rebuilds the pager adapter and sets the page listener again.
        viewModel.stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { node ->
                    val pageTitle =
                        resources.getString(if (storeId.isNullOrEmpty()) R.string.text_ranking else R.string.text_personalization_frequently_visited_store_top_selling_ranking)
                    binding.emptyText.text = pageTitle
                    val adapter = TabPagerAdapter(
                        childFragmentManager, node.items, storeId
                    )
                    binding.viewPager.adapter = adapter
                    binding.viewPager.offscreenPageLimit = node.items.size
                    binding.tab.setupWithViewPager(binding.viewPager)
                    node.items.forEachIndexed { index, item ->
                        val tabIdentifier = item.id
                        // This branch runs once per tab and selects the same tab each time. Only
                        // tab names are lowercased, so the argument "men" matches a tab named
                        // "Men", but "MEN" does not. If nothing matches, indexOf returns -1,
                        // getTabAt returns null, and no tab is selected.
                        if (gender.isNotNullOrEmpty()) {
                            val tabList =
                                node.items.map { it.tabName.lowercase(Locale.ROOT) }
                            val idx = tabList.indexOf(gender)
                            binding.tab.getTabAt(idx)?.select()
                        } else {
                            // Only without a gender argument, the tab whose ID equals the state's
                            // selected ID is selected, and the ranking screen is logged with that
                            // tab's lowercased name.
                            if (tabIdentifier == node.selectedId) {
                                binding.tab.getTabAt(index)?.select()
                                val tabName = node.items[index].tabName
                                firebaseAnalyticsManager.logRankingScreen(this, tabName.lowercase(Locale.ROOT))
                            }
                        }
                    }
                    binding.viewPager.setOnPageChangeListener(
                        TabSelectedCategoryListener(this)
                    )

                }
            ).addTo(viewDisposables)

        // Called last, with all four arguments null, after every stream above is subscribed.
        viewModel.update(null, null, null, null)
    }

    /**
     * Creates one ranking list fragment per tab item. Each tab name, uppercased, must match a
     * Gender constant, or valueOf throws IllegalArgumentException.
     */
    class TabPagerAdapter(fm: FragmentManager, private val tabItems: List<ProductTabList.Item>, private val storeId: String?) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return tabItems.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabItems[position].tabName
        }

        override fun getItem(position: Int): Fragment {
            val tabItem = tabItems[position]
            val gender = Gender.valueOf(tabItem.tabName.uppercase(Locale.ROOT))

            val productListFragment = ProductRankingListFragment().apply {
                arguments = Bundle().apply {
                    // The child fragment receives the enum constant's name under "genderEnum" and
                    // the possibly null store ID under "storeId".
                    putString("genderEnum", gender.name)
                    putString("storeId", storeId)
                }
            }
            return productListFragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home button is handled. Returning false for other items lets other handlers
        // process them.
        return if (item.itemId == android.R.id.home) {
            closeSubject.onNext(EmptySignal)
            true
        } else {
            false
        }
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the base class tears down the view, so none of them
        // fires against a destroyed binding.
        viewDisposables.clear()
        super.onDestroyView()
    }

}
