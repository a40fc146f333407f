package injection

import android.app.Activity
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Injects an activity through the application's injector, when the application's activity map
 * holds a factory for its class.
 */
class ApplicationInjector(private val application: HasAndroidInjector) {
    fun inject(activity: Activity): Boolean = injectThrough(application, activity)
}

/**
 * Injects [target] through [host]'s injector; a dispatching injector that holds no factory for the
 * target's class leaves it as it is and answers false.
 */
@Suppress("UNCHECKED_CAST")
internal fun injectThrough(host: HasAndroidInjector, target: Any): Boolean {
    val injector = host.androidInjector()
    if (injector is DispatchingAndroidInjector<*>) {
        return (injector as DispatchingAndroidInjector<Any>).maybeInject(target)
    }
    injector.inject(target)
    return true
}
