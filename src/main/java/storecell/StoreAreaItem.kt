package storecell

import app.store3.StoreAreaItemBusinessModel

/**
 * A prefecture row of the store list that opens to show the stores under it; [isExpanded] is the
 * row's open state, flipped by its click.
 */
class StoreAreaItem(val area: StoreAreaItemBusinessModel) {
    var isExpanded: Boolean = false
}
