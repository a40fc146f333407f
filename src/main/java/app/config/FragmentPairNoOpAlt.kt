/*
 * Holds a second, separate singleton of the same FragmentManager-and-Fragment callback shape;
 * invoking it has no effect and returns Unit.
 */
package app.config

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object FragmentPairNoOpAlt : Lambda<Unit>(2), Function2<FragmentManager, Fragment, Unit> {
    override fun invoke(fragmentManager: FragmentManager, fragment: Fragment) {
        // Intentionally empty
    }
}
