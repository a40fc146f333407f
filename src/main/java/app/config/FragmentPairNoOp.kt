/*
 * Provides one shared two-argument callback over a FragmentManager and a Fragment whose invoke
 * ignores both arguments and returns Unit.
 */
package app.config

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object FragmentPairNoOp : Lambda<Unit>(2), Function2<FragmentManager, Fragment, Unit> {
    override fun invoke(fragmentManager: FragmentManager, fragment: Fragment) {
        // Intentionally empty
    }
}
