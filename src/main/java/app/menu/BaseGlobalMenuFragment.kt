/*
 * Base fragment that shows the shared header menu (cart, notification and wishlist action views)
 * and keeps the cart badge count current. onAttach gets a cart view model scoped to this fragment
 * and a navigation view model scoped to the host activity, so all fragments of that activity share
 * one navigation model. onCreateOptionsMenu binds each action view to one of these models.
 * onResume resets the route, subscribes to the cart count and triggers a fetch, and onPause clears
 * that subscription. The lateinit fields must be filled before onAttach reaches the view model
 * lookups.
 */
package app.menu

import analytics.AnalyticsTracker2
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.home2.HomeNavViewModel
import app.injection.Lifecycle
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.page.PageRoute
import app.config.autoCleared
import cart.CartViewModel
import cart.CountBindingCallback
import binding.LayoutCartWithBadgeBinding
import binding.LayoutNotificationWithBadgeBinding
import binding.LayoutWishlistMenuBinding
import com.dorritor.ja.catalogue.ext.setGone
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.kotlin.addTo as b
import io.reactivex.rxjava3.kotlin.subscribeBy as i
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseGlobalMenuFragment : Fragment(), MarkerInterface, Lifecycle {
    lateinit var navigator: Navigator
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment, so each fragment instance gets its own cart view model and badge
     * subscription set.
     */
    lateinit var cartBadgeViewModel: CartViewModel
    /**
     * Obtained with the activity as owner, so the route set in onResume is seen by every fragment
     * of that activity.
     */
    lateinit var globalNavigationViewModel: HomeNavViewModel
    /**
     * Disposed in onDestroy, while cart badge subscriptions live in cartBadgeViewModel.disposables
     * instead.
     */
    val disposables = CompositeDisposable()
    /**
     * Set only in onCreateOptionsMenu, and only when the cart item has an action view.
     */
    private var cartBadgeBinding by autoCleared<LayoutCartWithBadgeBinding>()
    private var notificationMenuBinding by autoCleared<LayoutNotificationWithBadgeBinding>()
    private var wishlistMenuBinding by autoCleared<LayoutWishlistMenuBinding>()

    abstract fun setUpViews()

    abstract fun getScreenName(): String

    /** Injects this fragment's fields (navigator, viewModelFactory, ...); subclasses call it from onAttach. */
    fun inject() = dagger.android.support.AndroidSupportInjection.inject(this)

    /** Same as [inject]. */
    fun injectDependencies() = inject()

    override fun onDestroy() {
        // After dispose(), anything later added to this CompositeDisposable is disposed at once
        // instead of being kept.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Clearing here ends the badge subscription made in onResume, so the next onResume does not stack a
        // second one.
        cartBadgeViewModel.disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Resets the shared navigation route to Home(0) each time this runs.
        globalNavigationViewModel.updatePageRoute(PageRoute.Home(0))
        // Keeps the cart badge count up to date.
        val cartProductsCount = cartBadgeViewModel.useCase.cartProductsCount()
            .subscribeOn(cartBadgeViewModel.subscribeOnScheduler)
            .observeOn(cartBadgeViewModel.observeOnScheduler)
        // Each emitted count goes to a CountBindingCallback built with the cart view model, and
        // the next line adds the disposable to that model's set, which is what onPause clears.
        val disposable = cartProductsCount.i(onNext = CountBindingCallback(cartBadgeViewModel))
        disposable.b(cartBadgeViewModel.disposables)
        // Runs on every resume, after the count subscription is in place.
        cartBadgeViewModel.useCase.fetchCartProducts(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // viewModelFactory is lateinit and read right after setHasOptionsMenu(); if the injector has not filled it by then, an
        // UninitializedPropertyAccessException is thrown.
        setHasOptionsMenu(true)
        cartBadgeViewModel = ViewModelProvider(this, viewModelFactory).get(CartViewModel::class.java)
        globalNavigationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(HomeNavViewModel::class.java)
    }

    /**
     * Final, so subclasses cannot replace the header menu. Each of the three items is bound only
     * if findItem returns it and it has an action view; otherwise that binding stays unset.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.header_navigation, menu)
        menu.findItem(R.id.menu_cart)?.actionView?.let { cartWithBadgeMenu ->
            cartWithBadgeMenu.setOnClickListener {
                navigator.openCart()
            }
            TooltipCompat.setTooltipText(cartWithBadgeMenu, getString(R.string.text_cart))
            cartBadgeBinding = LayoutCartWithBadgeBinding.bind(cartWithBadgeMenu)
            cartBadgeBinding.setViewModel(cartBadgeViewModel)
        }
        menu.findItem(R.id.menu_notification)?.actionView?.let { notificationMenu ->
            notificationMenuBinding = LayoutNotificationWithBadgeBinding.bind(notificationMenu)
            // The notification badge starts hidden each time the menu is created.
            notificationMenuBinding.notificationBadge.setGone()
            notificationMenuBinding.setViewModel(globalNavigationViewModel)
        }
        menu.findItem(R.id.menu_wishlist)?.actionView?.let { wishlistMenu ->
            wishlistMenuBinding = LayoutWishlistMenuBinding.bind(wishlistMenu)
            wishlistMenuBinding.setViewModel(globalNavigationViewModel)
        }
    }

    override fun isEnabled(): Boolean = true

    /**
     * Final with an empty body, like release below, so subclasses cannot hook these Lifecycle
     * calls.
     */
    final override fun refresh() {
    }

    final override fun release() {
    }
}
