package app.injection

import com.ncapdevi.fragnav.FragNavController
import dagger.android.HasAndroidInjector

/**
 * An activity that hosts a FragNav stack of fragments. Its injector injects the marked fragments
 * attached to it; Navigator and the fragments (hostComponent) push and pop screens on its
 * controller.
 */
interface NavigationHost : HasAndroidInjector {
    /** The controller of this host's fragment stack. */
    fun fragNavController(): FragNavController

    /** The same controller, under the name the home screen uses. */
    fun homeNavController(): FragNavController = fragNavController()

    /** The same controller, under the name Navigator uses. */
    fun getFragNavController(): FragNavController? = fragNavController()
}
