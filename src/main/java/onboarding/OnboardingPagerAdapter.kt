/*
 * Supplies one OnboardingPageFragment per page to a ViewPager. It keeps weak references by
 * position so the pages can be reached without keeping them alive.
 */
package onboarding

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

internal class OnboardingPagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentStatePagerAdapter(fm) {

    val fragmentRefs = SparseArray<WeakReference<OnboardingPageFragment>>()

    override fun getCount(): Int = OnboardingPage.allOnboardings.size

    override fun getItem(position: Int): Fragment {
        val frag = OnboardingPageFragment.newInstance(position)
        // Only the first fragment created, while the map is still empty, gets pendingRefresh, so
        // its animation starts when it is resumed.
        if (fragmentRefs.size() == 0) {
            frag.pendingRefresh = true
        }
        fragmentRefs.put(position, WeakReference(frag))

        return frag
    }
}
