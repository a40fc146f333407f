package com.dorritor.ja.catalogue.view.mobile.forceupdate

import android.os.Bundle
import app.forceupdate.ForceUpdateFragment
import app.injection.NavigationHost
import app.store2.StoreRepository as StoreDetailUseCase
import backpress.BackPressHandler
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.kr.catalogue.R
import com.ncapdevi.fragnav.FragNavController
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * The force-update gate. StateNavigator opens it in a new task when the installed version is below
 * the remote config's minimum; its only content is ForceUpdateFragment, which sends the user to
 * the Play Store and comes back to home once the config no longer asks for an update.
 */
class ForceUpdateActivity : BaseActivity(), BackPressHandler, NavigationHost {

    // Renamed on the JVM: NavigationHost.getFragNavController() already has that signature.
    @get:JvmName("getFragNavControllerField")
    lateinit var fragNavController: FragNavController

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The store detail use case, as ForceUpdateActivitySubcomponent sets it; onCreate hands it to
     * BaseActivity's storeDetailUseCase.
     */
    @Inject
    lateinit var basketSummary: StoreDetailUseCase

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun fragNavController(): FragNavController = fragNavController

    /**
     * Back closes this activity and its task: no screen behind the gate is reachable before the
     * update.
     */
    override fun onBackPressed() {
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (::basketSummary.isInitialized) {
            storeDetailUseCase = basketSummary
        }
        setContentView(R.layout.activity_force_update)
        fragNavController =
            FragNavController(supportFragmentManager, R.id.fragment_container).apply {
                rootFragments = listOf(ForceUpdateFragment())
                initialize(savedInstanceState = savedInstanceState)
            }
    }
}
