package common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment lifecycle callbacks made of two functions: one run when a fragment resumes, one when it
 * pauses.
 */
class FragmentLifecycleListener(
    private val onActivityResumed: (FragmentManager, Fragment) -> Unit,
    private val onActivityPaused: (FragmentManager, Fragment) -> Unit
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        onActivityResumed(fm, f)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        onActivityPaused(fm, f)
    }
}
