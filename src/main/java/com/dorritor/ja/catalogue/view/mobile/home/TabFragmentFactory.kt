/*
 * Provides the root fragment for each bottom-navigation tab. Every root is a
 * FlutterSingleContainerFragment whose "arg_path" argument carries a FeatureType route.
 */
package com.dorritor.ja.catalogue.view.mobile.home

import androidx.core.os.bundleOf
import app.config.MainTab
import feature.FeatureType
import app.flutter2.FlutterSingleContainerFragment

class TabFragmentFactory : com.ncapdevi.fragnav.FragNavController.RootFragmentListener {

    /**
     * The index comes from FragNav. Any index that matches none of the four tabs falls back to the
     * HOME route.
     */
    override fun getRootFragment(index: Int): FlutterSingleContainerFragment {
        return when(index) {
            MainTab.HOME.index -> FlutterSingleContainerFragment.Factory.newInstance(
                bundleOf(
                "arg_path" to FeatureType.HOME.route)
            )
            MainTab.WISHLIST.index -> FlutterSingleContainerFragment.Factory.newInstance(
                bundleOf(
                    "arg_path" to FeatureType.WISHLIST.route)
            )
            MainTab.NOTIFICATION.index -> {
                timber.log.Timber.d("init MessageBox tab: true!!!")
                FlutterSingleContainerFragment.Factory.newInstance(
                    bundleOf(
                        "arg_path" to FeatureType.MESSAGEBOX.route)
                )
            }
            MainTab.MEMBERSHIP.index -> FlutterSingleContainerFragment.Factory.newInstance(
                bundleOf(
                "arg_path" to FeatureType.MEMBERSHIP.route)
            )
            else -> FlutterSingleContainerFragment.Factory.newInstance(
                bundleOf(
                    "arg_path" to FeatureType.HOME.route))
        }
    }

    /**
     * One root per MainTab constant, so FragNav creates as many stacks as there are tabs.
     */
    override val numberOfRootFragments: Int get() {
        return MainTab.values().size
    }
}
