package com.dorritor.ja.catalogue.view.mobile.login

import android.os.Bundle
import app.injection.NavigationHost
import app.webview.WebLoginFragment
import backpress.BackPressHandler
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.kr.catalogue.R
import com.ncapdevi.fragnav.FragNavController
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * The web sign-up (StartAccountRegistrationAction, request 13): it shows the registration page;
 * once the new member is registered and signed in it returns RESULT_OK, and RESULT_CANCELED when
 * the user leaves before.
 */
class AccountRegistrationActivity : BaseActivity(), BackPressHandler, NavigationHost {

    // Renamed on the JVM: NavigationHost.getFragNavController() already has that signature.
    @get:JvmName("getFragNavControllerField")
    lateinit var fragNavController: FragNavController

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun fragNavController(): FragNavController = fragNavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_web_login)
        fragNavController =
            FragNavController(supportFragmentManager, R.id.fragment_container).apply {
                rootFragments = listOf(WebLoginFragment.newRegistrationInstance())
                initialize(savedInstanceState = savedInstanceState)
            }
    }
}
