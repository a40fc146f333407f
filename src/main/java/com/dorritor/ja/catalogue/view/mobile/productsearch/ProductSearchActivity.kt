/*
 * Hosts product search in a FragNavController whose root ProductSearchFragment is configured from
 * intent extras. Back presses go first to the current SearchResultFragment and otherwise move
 * through the fragment stack. The navigation state is written in onSaveInstanceState and read back
 * by initialize in onCreate, so a recreated activity keeps its stack.
 */
package com.dorritor.ja.catalogue.view.mobile.productsearch

import app.productlist2.SearchViewModel.PresetAggregations
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.ProductSearchBinding
import app.injection.NavigationHost
import backpress.BackPressHandler
import com.ncapdevi.fragnav.FragNavController
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.kr.catalogue.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import productsearch.ProductSearchFragment
import searchresult.SearchResultFragment

class ProductSearchActivity : BaseActivity(), BackPressHandler, NavigationHost {

    lateinit var productSearchFragNavController: FragNavController

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    val disposables5 = CompositeDisposable()

    companion object {
        const val defaultState = 0
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Returns the lateinit controller, so calling this before onCreate assigns it throws.
     */
    override fun fragNavController(): FragNavController = productSearchFragNavController

    override fun onBackPressed() {
        // With enabled dispatcher callbacks, a visible SearchResultFragment handles back itself
        // and gets a lambda that clears the stack to the root. Other fragments fall through to
        // default handling. With no callbacks, back at the root uses default handling and anywhere
        // else pops one fragment.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            // Let the current search result screen handle back first
            val searchResultFragment = fragNavController().currentFrag as? SearchResultFragment
            if (searchResultFragment != null) {
                searchResultFragment.handleBackPressed { fragNavController().clearStack() }
            } else {
                super.onBackPressed()
            }
        } else {
            if (fragNavController().isRootFragment) {
                super.onBackPressed()
            } else {
                fragNavController().popFragment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ProductSearchBinding>(this, R.layout.activity_product_search)

        productSearchFragNavController = FragNavController(supportFragmentManager, R.id.fragment_container).apply {
            // A missing deep-link flag defaults to false. The aggregations extra is optional and
            // is put into the arguments only when present.
            val fromDeepLink = intent.getBooleanExtra("from_deep_link", false)
            val presetAggregations = intent.getSerializableExtra("preset_aggregations") as PresetAggregations?
            val uniqueKey = Math.random().toString()
            val fragment = ProductSearchFragment()
            fragment.arguments = Bundle().apply {
                if (presetAggregations != null) {
                    putSerializable("preset_aggregations", presetAggregations)
                }
                putBoolean("from_deep_link", fromDeepLink)
                putString("unique_key", uniqueKey)
            }
            // The root list is used only on a fresh start. When saved state holds a stack,
            // initialize restores that stack instead.
            rootFragments = listOf(fragment)

            initialize(savedInstanceState = savedInstanceState)
        }
    }


    override fun onDestroy() {
        disposables5.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the controller's stack into the same bundle that onCreate later passes to
        // initialize.
        productSearchFragNavController.onSaveInstanceState(outState)
    }

}
