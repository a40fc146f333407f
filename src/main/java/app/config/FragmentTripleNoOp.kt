/*
 * Offers one shared three-argument callback over a FragmentManager, a Fragment and a non-null
 * saved-state Bundle; its invoke reads none of them and returns Unit.
 */
package app.config

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

object FragmentTripleNoOp : Lambda<Unit>(3), Function3<FragmentManager, Fragment, Bundle, Unit> {
    override fun invoke(fragmentManager: FragmentManager, fragment: Fragment, savedInstanceState: Bundle) {
        // Intentionally empty
    }
}
