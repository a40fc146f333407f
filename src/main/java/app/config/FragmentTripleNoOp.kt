package app.config

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ut.n_2
import vt.j_2

/**
 * Shared singleton callback that ignores the fragment manager, fragment and saved state.
 */
object FragmentTripleNoOp : j_2(3), n_2<FragmentManager, Fragment, Bundle, Unit> {
    override fun c(fragmentManager: FragmentManager, fragment: Fragment, savedInstanceState: Bundle) {
        // Intentionally empty
    }
}
