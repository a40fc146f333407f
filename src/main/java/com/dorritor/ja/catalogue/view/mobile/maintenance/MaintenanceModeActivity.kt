/*
 * Shows a single maintenance fragment inside a FragNavController and keeps a shared loading flag
 * raised from creation until destruction. Back press never navigates inside this screen; it closes
 * the activity and its task.
 */
package com.dorritor.ja.catalogue.view.mobile.maintenance

import android.os.Bundle
import app.injection.NavigationHost
import app.ui.maintenance.MaintenanceModeFragment
import loading.LoadingState
import backpress.BackPressHandler
import com.ncapdevi.fragnav.FragNavController
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.kr.catalogue.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class MaintenanceModeActivity : BaseActivity(), BackPressHandler, NavigationHost {

    // Renamed on the JVM: NavigationHost.getFragNavController() already has that signature.
    @get:JvmName("getFragNavControllerField")
    lateinit var fragNavController: FragNavController

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Dagger Android asks the host for this injector, so fragments attached here are injected
     * through the activity's injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun fragNavController(): FragNavController = fragNavController

    override fun onBackPressed() {
        // There is no fragment stack to pop, so back ends the activity and removes its task from
        // recents.
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance_mode)
        fragNavController =
            FragNavController(supportFragmentManager, R.id.fragment_container).apply {
                rootFragments = listOf(MaintenanceModeFragment())
                // On recreation, passing the saved state lets the controller restore its stack
                // instead of pushing the root again.
                initialize(savedInstanceState = savedInstanceState)
            }

        // Paired with update(false) in onDestroy, so the flag stays true for exactly this
        // activity's lifetime.
        LoadingState.getInstance().update(true)
    }

    override fun onDestroy() {
        LoadingState.getInstance().update(false)
        super.onDestroy()
    }


}
