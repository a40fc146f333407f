package injection

import android.app.Activity
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Injects an activity through the application's injector, when the application's activity map
 * holds a factory for its class.
 */
class ApplicationInjector(private val application: HasAndroidInjector) {
    @Suppress("UNCHECKED_CAST")
    fun inject(activity: Activity): Boolean {
        val injector = application.androidInjector()
        if (injector is DispatchingAndroidInjector<*>) {
            return (injector as DispatchingAndroidInjector<Any>).maybeInject(activity)
        }
        injector.inject(activity)
        return true
    }
}
