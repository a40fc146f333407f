package config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import injection.ActivityInjectorHolder
import injection.ApplicationInjector

/**
 * Runs the members injection: each activity through the application's injector before it is
 * created, and each fragment with a marker interface through its activity's injector before it
 * attaches, so that its onAttach already sees its fields.
 */
class ActivityLifecycleCallbacksImpl(
    private val applicationInjector: ApplicationInjector,
    private val fragmentInjector: ActivityInjectorHolder,
) : Application.ActivityLifecycleCallbacks {

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            if (fragmentInjector.needsInjection(f)) fragmentInjector.inject(f)
        }
    }

    // Before the activity's onCreate, so that its fields and the fragments it restores are
    // injected by the time it reads them.
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        applicationInjector.inject(activity)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
