package app.search.filter

/**
 * One expandable section of the filter screen (store, taxonomy, size, color, price, other), under
 * the name the filter screen looks its sections up by.
 */
typealias FilterSectionCell = ExpandableFilterItem
