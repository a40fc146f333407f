/*
 * Reacts to a filter section being closed. It refreshes the summary of every section in the
 * fragment, and for the closed one it resets the title to the default typeface and shows the
 * expand arrow.
 */
package app.search.filter

import android.graphics.Typeface
import app.filter.section.FilterGroup
import com.dorritor.kr.catalogue.R
import kotlin.jvm.internal.Lambda
import logging.Logger

class SectionCloseHandler(
    private val fragment: SearchFilterDialogFragment
) : Lambda<Unit>(1), (FilterGroup) -> Unit {

    override fun invoke(type: FilterGroup) {
        Logger.log("Close $type")
        fragment.filterSections.forEach {
            fragment.updateSectionSummary(it.type, it.binding)
            if (type == it.type) {
                it.binding.titleView.typeface = Typeface.DEFAULT
                it.binding.arrowView.setImageResource(R.drawable.ic_accordion_expand_24)
            }
        }
    }
}
