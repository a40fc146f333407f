/*
 * Shows the withdrawal feature as a single Flutter container fragment. onCreate builds a
 * FragNavController over fragment_container and gives it one root FlutterSingleContainerFragment,
 * whose arguments carry the WITHDRAWN route. It then initializes the controller with the saved
 * state. The shared LoadingState is pushed true on creation and false on destruction. Back presses
 * end the activity and its task instead of going back through fragments.
 */
package com.dorritor.ja.catalogue.optout.view.mobile.withdrawn

import android.os.Bundle
import backpress.BackPressHandler
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.kr.catalogue.R
import dagger.android.DispatchingAndroidInjector
import app.flutter2.FlutterSingleContainerFragment
import feature.FeatureType
import app.injection.Lifecycle
import app.injection.NavigationHost
import com.ncapdevi.fragnav.FragNavController
import loading.LoadingState

class WithdrawnActivity : BaseActivity(), Lifecycle, BackPressHandler, NavigationHost {

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }

    override fun isEnabled() = true

    /**
     * finishAndRemoveTask also takes the task out of the recent-apps list, not only this activity.
     */
    override fun onBackPressed() {
        finishAndRemoveTask()
    }

    /**
     * Set only in onCreate, so calling fragNavController() before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragNavController: FragNavController
    override fun fragNavController(): FragNavController = fragNavController

    /**
     * Nothing here assigns this, so it must be set before androidInjector() is called or the
     * access throws.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawn)

        // Setup the fragNavController to switch Fragments for this Activity
        fragNavController = FragNavController(
            supportFragmentManager,
            R.id.fragment_container
        )

        // Set up root fragments
        val bundlePaths = Bundle()
        bundlePaths.putString(
            "arg_path",
            FeatureType.WITHDRAWN.route
        )
        val mainFragment = listOf(
            FlutterSingleContainerFragment.Factory.newInstance(
                bundlePaths
            )
        )
        // Root fragments are set before initialize(), which builds the stack from them.
        fragNavController.rootFragments = mainFragment

        // Select the first tab by default
        fragNavController.fragmentHideStrategy = DEFAULT_TAB_INDEX

        // Initialize the fragNavController
        fragNavController.initialize(savedInstanceState = savedInstanceState)

        LoadingState.getInstance().onNext(true)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, pairing with the true pushed at the end of onCreate.
        LoadingState.getInstance().onNext(false)
        super.onDestroy()
    }

    override fun refresh() {}

    override fun release() {}

}
