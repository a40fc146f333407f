/*
 * Hosts a single web page screen: onCreate reads the request URL, title, guest id and order number
 * from intent extras and installs a WebViewFragment as the only root of a FragNavController inside
 * the bound container. The controller is handed out through NavigationHost, so fragments can push
 * further screens onto it. Back presses pop that stack until it reaches the root, or a depth of
 * two when the activity was launched with KEY_IS_FROM_IQ set, and then the activity itself closes.
 * Activity results are forwarded to every attached WebViewFragment2.
 */
package com.dorritor.ja.catalogue.view.mobile.web

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import binding.ActivityWebviewBinding
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.kr.catalogue.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.injection.NavigationHost
import javax.inject.Inject
import com.ncapdevi.fragnav.FragNavController
import backpress.BackPressHandler
import app.webview.WebViewFragment
import app.webview.WebViewFragment2

class WebViewActivity : BaseActivity(), BackPressHandler, NavigationHost {

    /**
     * Each extra is read lazily on first use, so access has to wait until the intent is available;
     * the string extras may be null when the caller did not supply them.
     */
    private val requestUrl by lazy { intent.getStringExtra("key_request_url") }

    private val webViewTitle by lazy { intent.getStringExtra(KEY_WEB_VIEW_TITLE) }

    private val isFromIq by lazy { intent.getBooleanExtra(KEY_IS_FROM_IQ, false) }

    private val guestId by lazy { intent.getStringExtra("key_guest_id") }
    private val orderNo by lazy { intent.getStringExtra("key_order_no") }

    private lateinit var binding: ActivityWebviewBinding

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Assigned only in onCreate; calling fragNavController() before then throws, because the
     * property is lateinit.
     */
    private lateinit var fragNavController: FragNavController
    override fun fragNavController(): FragNavController = fragNavController

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only WebViewFragment2 instances receive the result; attached fragments of any other type
        // are skipped.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is WebViewFragment2) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // Enabled dispatcher callbacks take priority, and super.onBackPressed routes the press to
        // them instead of touching the fragment stack.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }
        // && binds tighter than ||, so the depth-two check applies only when isFromIq is true; a
        // null currentStack compares as not equal to 2.
        if (fragNavController.isRootFragment
            || isFromIq && (fragNavController.currentStack?.size == 2)
        ) {
            super.onBackPressed()
        } else {
            fragNavController.popFragment(fragNavController.defaultTransactionOptions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)

        fragNavController = FragNavController(
            supportFragmentManager,
            binding.container.id
        ).apply {
            rootFragments = (
                listOf(
                    WebViewFragment.newInstance(
                        requestUrl, webViewTitle, false, guestId = guestId, orderNo = orderNo
                    )
                )
            )
            // Passing savedInstanceState lets the controller restore its stacks after the activity
            // is recreated.
            initialize(savedInstanceState = savedInstanceState)
        }
    }

    companion object {

        private const val KEY_WEB_VIEW_TITLE = "key_web_view_title"
        const val KEY_IS_FROM_IQ = "key_is_from_iq"
    }
}
