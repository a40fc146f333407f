package paging.adapter

import items.AdapterItem
import items.AdapterItemBase

class SpanItemAdapter constructor(
    override val itemCount: Int,
    private val spanCount: Int
) : AdapterItemBase<AdapterItem>() {

    /**
     * Example: spanCount 2 gives 0 for positions 0–1 and 1 for 2–3.
     */
    override fun getSpanSize(position: Int): Int = position / spanCount

    override fun unbind(viewHolder: AdapterItem) {
        // no op
    }
}
