/*
 * Predicate over FilterGroup. It is true when the group's filterTypes contain the FilterType
 * captured at construction, so it can pick out the group that owns that type.
 */
package app.search.filter

import app.filter.section.FilterGroup
import app.filter.section.FilterType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FilterTypeMatcher(private val filterType: FilterType) : Lambda<Boolean>(1), Function1<FilterGroup, Boolean> {
    override fun invoke(group: FilterGroup): Boolean = filterType in group.filterTypes
}
