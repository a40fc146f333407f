package injection

import androidx.fragment.app.Fragment
import app.injection.Injectable
import app.injection.MarkerInterface
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Injects the fragments that carry a marker interface through the injector of the activity that
 * hosts them (an activity component registers the fragments it can inject).
 */
object ActivityInjectorHolder {
    fun needsInjection(fragment: Fragment): Boolean =
        fragment is MarkerInterface || fragment is Injectable

    @Suppress("UNCHECKED_CAST")
    fun inject(fragment: Fragment): Boolean {
        val host = fragment.activity as? HasAndroidInjector ?: return false
        val injector = host.androidInjector()
        if (injector is DispatchingAndroidInjector<*>) {
            return (injector as DispatchingAndroidInjector<Any>).maybeInject(fragment)
        }
        injector.inject(fragment)
        return true
    }
}
