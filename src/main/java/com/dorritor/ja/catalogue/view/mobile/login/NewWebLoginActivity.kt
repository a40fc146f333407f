package com.dorritor.ja.catalogue.view.mobile.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.injection.NavigationHost
import app.store2.StoreRepository as StoreDetailUseCase
import app.webview.WebLoginFragment
import backpress.BackPressHandler
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.kr.catalogue.R
import com.ncapdevi.fragnav.FragNavController
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * The web sign-in screen: it shows WebLoginFragment, and returns RESULT_OK once the user has
 * signed in (RESULT_CANCELED when the user leaves without signing in). Navigator opens it through
 * [Factory.createIntent].
 */
class NewWebLoginActivity : BaseActivity(), BackPressHandler, NavigationHost {

    // Renamed on the JVM: NavigationHost.getFragNavController() already has that signature.
    @get:JvmName("getFragNavControllerField")
    lateinit var fragNavController: FragNavController

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The store detail use case, as NewWebLoginInjector sets it; onCreate hands it to
     * BaseActivity's storeDetailUseCase.
     */
    @Inject
    lateinit var basketSummary: StoreDetailUseCase

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun fragNavController(): FragNavController = fragNavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (::basketSummary.isInitialized) {
            storeDetailUseCase = basketSummary
        }
        setContentView(R.layout.activity_new_web_login)
        val isRetry = intent.getBooleanExtra(KEY_IS_RETRY, false)
        val isFromWebLogin = intent.getBooleanExtra(KEY_IS_FROM_WEB_LOGIN, false)
        fragNavController =
            FragNavController(supportFragmentManager, R.id.fragment_container).apply {
                rootFragments = listOf(WebLoginFragment.newInstance(isRetry, isFromWebLogin))
                initialize(savedInstanceState = savedInstanceState)
            }
    }

    object Factory {
        /**
         * The intent that opens the web sign-in. [isRetry] is true when an earlier sign-in failed;
         * [isFromWebLogin] when a web page asked for it.
         */
        fun createIntent(context: Context, isRetry: Boolean, isFromWebLogin: Boolean): Intent =
            Intent(context, NewWebLoginActivity::class.java)
                .putExtra(KEY_IS_RETRY, isRetry)
                .putExtra(KEY_IS_FROM_WEB_LOGIN, isFromWebLogin)
    }

    companion object {
        const val KEY_IS_RETRY = "isRetry"
        const val KEY_IS_FROM_WEB_LOGIN = "isFromWebLogin"
    }
}
