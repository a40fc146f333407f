/*
 * Selects the gender tab whose text contains the gender of the match that
 * HomeFragment.findGenderTabMatch returns for a position string, and does nothing when that match
 * is null.
 */
package app.home3

import com.google.android.material.tabs.TabLayout

internal class GenderTabSelectRunnable(
    layout: TabLayout,
    private val fragment: HomeFragment,
    private val genderPosition: String?
) : Runnable 
{

    override fun run() 
    {
        fragment.findGenderTabMatch(genderPosition)?.let { parameter -> 
                val g = parameter.gender ?: ""
                with(fragment.binding.genderTab) {
                    // The walk runs from the last index down, so the matching tab with the highest
                    // index is selected; the match ignores case, and tabs without text are
                    // skipped.
                    for (i in tabCount - 1 downTo 0) {
                        val tab = getTabAt(i)
                        val text = tab?.text
                        if (text != null && text.contains(g, true)) {
                            fragment.binding.genderTab.selectTab(tab, true)
                            return@run
                        }
                    }
                    return@run
                }
         }
    }
}
