package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker2
import app.home2.HomeNavViewModel
import app.injection.MarkerInterface
import app.navigation.Navigator

/**
 * Base of the native home fragment. Its members injector fills navigator, firebaseAnalyticsManager
 * and viewModelFactory; the subclass takes globalNavigationViewModel, shared with the activity's
 * other fragments, from viewModelFactory in onAttach.
 */
abstract class BaseFragment : Fragment(), MarkerInterface {
    lateinit var navigator: Navigator
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var globalNavigationViewModel: HomeNavViewModel

    /** The tracker that the subclasses log to; the same object as firebaseAnalyticsManager. */
    val analyticsManager: AnalyticsTracker2
        get() = firebaseAnalyticsManager

    /** Whether the header menu of this screen is enabled; subclasses may turn it off. */
    open fun isEnabled(): Boolean = true

    /** The name under which this screen is tracked. */
    abstract fun screenName(): String

    /** Called when the header's cart button is tapped; subclasses add what they need. */
    open fun onCartClicked() {
    }
}
