package com.dorritor.ja.catalogue.ext

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.account.presenter.NetworkState
import app.config.NetworkStatusMonitor
import app.error.BaseErrorViewModel
import app.home3.OrderAndPickParameter
import com.google.android.material.tabs.TabLayout

/**
 * Shows [errorData] as a snackbar over [view]; a retryable error offers a retry that re-runs the
 * failed requests of [viewModel], and coming back online retries an offline error.
 */
fun handleError(
    fragment: Fragment,
    errorData: NetworkState,
    view: View,
    viewModel: BaseErrorViewModel,
    observer: NetworkStatusMonitor,
) = fragment.showErrorWithRetry(errorData, view, viewModel, observer)

/** Calls [listener] whenever a tab of [tabLayout] is selected (not on reselection). */
fun onTabSelected(tabLayout: TabLayout, listener: (TabLayout.Tab) -> Unit) {
    tabLayout.addOnTabSelectedListener(TabSelectedListener(listener))
}

/** The order-and-pick parameter that a push or deep link put under "showBopBottomSheet", if any. */
fun getOrderAndPickParameter(intent: Intent): OrderAndPickParameter? =
    intent.getBopBottomSheet() as? OrderAndPickParameter

/** The fragment's activity as an AppCompatActivity; throws while the fragment is detached. */
fun requireAppCompatActivity(fragment: Fragment): AppCompatActivity = fragment.requireAppCompatActivity()
