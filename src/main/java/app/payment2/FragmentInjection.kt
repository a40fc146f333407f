package app.payment2

import androidx.fragment.app.Fragment
import injection.ActivityInjectorHolder

/**
 * Injects a fragment that carries no marker interface through its activity's injector, when the
 * activity has one and registers the fragment's class.
 */
fun Fragment.injectIfAvailable() {
    ActivityInjectorHolder.inject(this)
}
