package app.config

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.functions.Function2
import vt.j_2

/**
 * Shared singleton callback that ignores both the fragment manager and the fragment.
 */
object FragmentPairNoOp : j_2(2), Function2<FragmentManager, Fragment, Unit> {
    override fun invoke(fragmentManager: FragmentManager, fragment: Fragment) {
        // Intentionally empty
    }
}
