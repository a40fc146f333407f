/*
 * Fragment helpers for navigation, location checks, back handling and error snackbars.
 * hostComponent gets the navigation controller from the host activity; if that throws, it reports
 * details of the activity, the back stack and the running tasks, then rethrows. showErrorSnackbar
 * shows an indefinite snackbar whose action either retries or dismisses. It ties a network-state
 * observer to the fragment's or its view's lifecycle. An ErrorSnackbarCallback removes that
 * observer and disposes its subscriptions when the snackbar goes away. showErrorWithRetry does the
 * same, with the view model's retryFailing as the action.
 */
package com.dorritor.ja.catalogue.ext

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.dorritor.kr.catalogue.R
import app.injection.NavigationHost
import app.config.AppUtils
import app.config.NetworkStatusMonitor
import com.ncapdevi.fragnav.FragNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.error.BaseErrorViewModel
import app.account.presenter.NetworkState

/**
 * An extension function on [Fragment] to obtain the [FragNavController] of its host activity.
 *
 * @return null if the host activity does not implement the [NavigationHost] interface.
 * Any exception thrown while obtaining it is reported together with the activity and
 * fragment state, then rethrown.
 */
val Fragment.hostComponent: FragNavController?
    get() = try {
        (activity as? NavigationHost)?.fragNavController()
    } catch (e: Exception) {
        // Context for the crash report: the activity's class name and its lifecycle state at the
        // moment of failure.
        val activityClass = requireActivity().javaClass.simpleName
        val currentLifecycle = requireActivity().lifecycle.currentState
        // The list is empty only when the back stack is empty, and then the added fragments are
        // used instead. Example: two entries resolving to fragments A and B give "A, B". Entries
        // that resolve to nothing are dropped, and if none remain the text is "not found".
        @Suppress("DEPRECATION")
        val fragmentHistory = fragmentManager?.let { fm ->
            val transactionFragments = (0 until fm.backStackEntryCount)
                .map { fm.findFragmentById(fm.getBackStackEntryAt(it).id) }
                .takeUnless(List<Fragment?>::isEmpty) ?: fm.fragments

            transactionFragments.filterNotNull()
                .joinToString { it.javaClass.simpleName }
                .ifEmpty { "not found" }
        } ?: "fragment manager is null"
        // The as? cast gives null instead of throwing, which leads to the "not found" text.
        val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // At most ten running tasks are listed, each by its base activity's class name.
        @Suppress("DEPRECATION")
        val activityInfo = activityManager?.getRunningTasks(10)
            ?.joinToString { it.baseActivity?.className.toString() } ?: "not found"

        // The original exception is kept as the cause, and the throw below still passes it on to
        // the caller.
        CrashReporter.getInstance().recordException(
            IllegalStateException(
                "activity class is $activityClass, activity current lifecycle: $currentLifecycle, fragment history: $fragmentHistory, stack activities: $activityInfo",
                e
            )
        )
        throw e
    }

/**
 * An extension function on [Fragment] to determine whether the GPS is on.
 *
 * @return true if the GPS is on, false otherwise.
 */
fun Fragment.isGpsEnabled(): Boolean {
    // Checks only the GPS provider, not network-based location.
    val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * Checks only the coarse location permission, using the fragment's context.
 */
fun Fragment.hasCoarseLocationPermission() =
    ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Throws ClassCastException if the host activity is not an AppCompatActivity.
 */
fun Fragment.requireAppCompatActivity() = requireActivity() as AppCompatActivity

/**
 * The callback is bound to this fragment's lifecycle, so it is active only while the fragment is
 * at least started.
 */
fun Fragment.addBackPressAction(action: () -> Boolean) =
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When action returns false, the callback disables itself and dispatches back again so
            // the next handler runs. It stays disabled for later presses.
            if (!action()) {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }

    })

fun Fragment.showErrorSnackbar(
    errorData: NetworkState,
    view: View,
    observer: NetworkStatusMonitor,
    action: () -> Unit,
    dismissAction: () -> Unit = NoOpAction,
    message: String? = null
) {
    // A non-empty explicit message wins over the state's own message. If both are null or empty,
    // no snackbar is shown.
    val text = when {
        message.isNotNullOrEmpty() -> message
        errorData.getMessage(resources).isNotNullOrEmpty() -> errorData.getMessage(resources)
        else -> null
    }

    text?.let {
        Snackbar.make(view, it, Snackbar.LENGTH_INDEFINITE).run {
            AppUtils.adjustBottomMargin(this)

            val actionTextResId = errorData.actionTextResId
            // The retry action is offered only when the state is retryable and has a label;
            // otherwise an OK action just dismisses the snackbar.
            if (errorData.isRetryable && actionTextResId != null) {
                AppUtils.disableAllCaps(this)
                setAction(context.getText(actionTextResId)) { action() }
            } else {
                AppUtils.disableAllCaps(this)
                setAction(context.getText(R.string.text_ok)) { dismiss() }
            }

            // The observer gets an OfflineRetryAction, which retries and dismisses this snackbar
            // only for offline errors.
            val lifecycleObserver =
                LifecycleObserverWithNetworkState(observer, OfflineRetryAction(errorData, action, this))
            // Before the fragment has a view, its own lifecycle is used; otherwise the observer
            // follows the view lifecycle.
            val lifecycle = if (this@showErrorSnackbar.view == null) {
                this@showErrorSnackbar.lifecycle
            } else {
                viewLifecycleOwner.lifecycle
            }
            lifecycle.addObserver(lifecycleObserver)

            // The callback removes the observer from this same lifecycle. It skips dismissAction
            // when a newer snackbar replaced this one.
            val callback = ErrorSnackbarCallback(lifecycleObserver, lifecycle, dismissAction)
            addCallback(callback)

            AppUtils.applyActionTextColor(this)
            show()
        }
    }
}

fun Fragment.showErrorWithRetry(
    errorData: NetworkState,
    view: View,
    viewModel: BaseErrorViewModel,
    observer: NetworkStatusMonitor
) = showErrorSnackbar(errorData, view, observer, RetryAction(viewModel))
