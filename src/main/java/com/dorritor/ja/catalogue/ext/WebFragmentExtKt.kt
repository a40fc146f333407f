package com.dorritor.ja.catalogue.ext

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account.presenter.NetworkState
import app.config.NetworkStatusMonitor
import app.error.BaseErrorViewModel
import com.ncapdevi.fragnav.FragNavController

/**
 * The screen that hosts a fragment, as the web pages close it: [navigationController] closes
 * [currentScreen].
 */
class HostComponent(
    val navigationController: ScreenNavigationController,
    val currentScreen: Fragment
)

/**
 * Closes a screen: a fragment pushed on a tab's stack is popped; a fragment that is the root of its
 * tab, or whose activity has no tabs, closes its activity.
 */
class ScreenNavigationController(
    private val activity: FragmentActivity,
    private val fragNavController: FragNavController?
) {
    fun close(screen: Fragment) {
        val controller = fragNavController
        if (controller != null && controller.currentFrag === screen && !controller.isRootFragment) {
            controller.popFragment()
        } else {
            activity.finish()
        }
    }
}

/**
 * The host of this fragment, or null while it is not attached to an activity.
 */
fun Fragment.getHostComponent(): HostComponent? {
    val hostActivity = activity ?: return null
    return HostComponent(ScreenNavigationController(hostActivity, hostComponent), this)
}

/** True when coarse or fine location is granted. */
fun Fragment.hasLocationPermission(): Boolean {
    val context = requireContext()
    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
}

/**
 * True for a URL that the web view hands to the browser: one that asks so with
 * `open_target_android=browser` (see [isOpenInBrowser]).
 */
fun Uri.isExternalUrl(): Boolean = isOpenInBrowser()

/**
 * Shows a network failure of [viewModel] on [view], with a retry button when the failure has one.
 */
fun Fragment.processNetworkState(
    networkState: NetworkState,
    view: View,
    viewModel: BaseErrorViewModel,
    observer: NetworkStatusMonitor
) = showErrorWithRetry(networkState, view, viewModel, observer)

/**
 * Starts [intent] when some activity handles it; returns whether it started.
 */
fun Context.safeStartActivity(intent: Intent): Boolean = try {
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    timber.log.Timber.w(e, "No activity for $intent")
    false
}

/**
 * Gives the view the title that accessibility services read as the pane's title.
 */
fun View.setAccessibilityTitle(title: CharSequence) {
    ViewCompat.setAccessibilityPaneTitle(this, title)
}
