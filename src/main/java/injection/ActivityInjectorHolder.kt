package injection

import androidx.fragment.app.Fragment
import app.injection.Injectable
import app.injection.MarkerInterface
import dagger.android.HasAndroidInjector

/**
 * Injects the fragments that carry a marker interface through the injector of the activity that
 * hosts them (an activity component registers the fragments it can inject).
 */
object ActivityInjectorHolder {
    fun needsInjection(fragment: Fragment): Boolean =
        fragment is MarkerInterface || fragment is Injectable

    fun inject(fragment: Fragment): Boolean {
        val host = fragment.activity as? HasAndroidInjector ?: return false
        return injectThrough(host, fragment)
    }
}
