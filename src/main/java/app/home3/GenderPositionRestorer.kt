/*
 * Takes a string key and a bundle, reads the "genderPosition" string from the bundle and selects
 * the matching gender tab just before that tab layout next draws.
 */
package app.home3

import android.os.Bundle
import androidx.core.view.doOnPreDraw
import com.google.android.material.tabs.TabLayout

internal class GenderPositionRestorer(
    private val fragment: HomeFragment
) : Function2<String, Bundle, Unit> 
{

    override fun invoke(
        p1: String,
        p2: Bundle
    ) 
    {
        val genderPosition = p2.getString("genderPosition")

        fragment.binding.genderTab.doOnPreDraw {
            GenderTabSelectRunnable(
                it as TabLayout,
                fragment,
                genderPosition
            ).run()
        }
    }
}
