/*
 * Base activity that wraps its context with LocaleHelper and holds injected dependencies for view
 * models, navigation and store lookups. While resumed, it listens on the local broadcast manager
 * for the actions "enter store" and "start geoFence". In a HomeActivity, "enter store" passes the
 * store name and order number to the current fragment as the "showBopPopup" result. "start
 * geoFence" fetches the store by id on the main thread and hands the result, together with the
 * order number, to a handler. Both Rx holders are disposed in onDestroy.
 */
package com.dorritor.ja.catalogue.view.mobile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.LocaleHelper
import app.flutter2.StoreDirectionsHandler as ErrorLogHandler
import app.flutter2.CrashLogHandler as FetchErrorConsumer
import app.navigation.Navigator
import app.store2.StoreRepository as StoreDetailUseCase
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.home.currentFragment
import com.dorritor.ja.catalogue.view.mobile.home.fragmentNavigator
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.Pair
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var storeDetailUseCase: StoreDetailUseCase

    /**
     * Holds the single store fetch in flight; each new "start geoFence" broadcast replaces it.
     */
    var disposable: Disposable = Disposable.empty()
    /**
     * Shared container that subclasses can add their subscriptions to; it is disposed here in
     * onDestroy.
     */
    val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        // Wrapping happens before the base class sees the context, so resources load with the
        // locale LocaleHelper picks.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so broadcasts sent while the activity is
        // in the background are not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("enter store").apply { addAction("start geoFence") })
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    /**
     * Dispatches on the intent action; any other action is ignored. Registered while the activity
     * is resumed.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "enter store" -> {
                    // Only a HomeActivity reacts to "enter store"; other subclasses ignore it.
                    when (val activity = this@BaseActivity) {
                        is HomeActivity -> {
                            val frag = activity.fragmentNavigator().currentFragment()
                            val storeName = intent.extras?.getString("store name")
                            val message = intent.extras?.getString("order no")
                            // If no fragment is current, the result is dropped; missing extras are
                            // still sent as null values in the bundle.
                            frag?.let {
                                it.setFragmentResult(
                                    "showBopPopup",
                                    androidx.core.os.bundleOf(
                                        Pair("orderNo", message),
                                        Pair("storeName", storeName)
                                    )
                                )
                            }
                        }
                    }
                }

                "start geoFence" -> {

                    // Pairs order number and store id; for example, an order number of "A1" with
                    // no store id turns into null below, and nothing is fetched.
                    Pair(
                        intent.extras?.getString("order no"),
                        intent.extras?.getString("store id")
                    )
                    .let { (orderNo, storeId) ->
                        // both extras are required
                        if (orderNo != null && storeId != null) Pair(orderNo, storeId) else null
                    }?.apply {
                        // Disposing first cancels any earlier fetch, so only the latest
                        // broadcast's result is delivered.
                        disposable.dispose()

                        // Fetches by the store id (second), observes on the main thread, and
                        // passes both callbacks positionally to subscribeBy, whose first parameter
                        // is the error callback; the handler receives the order number (first).
                        disposable = (
                            storeDetailUseCase.fetchStore(second)
                                .observeOn(AndroidSchedulers.mainThread())).subscribeBy(
                            FetchErrorConsumer,
                            ErrorLogHandler(
                                this@BaseActivity,
                                first
                            )
                        )
                    }
                }
            }
        }
    }
}
