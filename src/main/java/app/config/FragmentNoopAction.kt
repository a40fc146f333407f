/*
 * A shared (FragmentManager, Fragment) callback that ignores both arguments and does nothing.
 */
package app.config

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal object FragmentNoopAction : (FragmentManager, Fragment) -> Unit {

    override fun invoke(fragmentManager: FragmentManager, fragment: Fragment) {
        // noop
    }

}
