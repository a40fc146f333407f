package paging.adapter

import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Item as AdapterItemBase

class SpanItemAdapter constructor(
    private val layoutRes: Int,
    private val spanCount: Int
) : AdapterItemBase<AdapterItem>() {

    /**
     * Example: spanCount 2 gives 0 for positions 0–1 and 1 for 2–3.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / this.spanCount

    override fun getLayout(): Int = layoutRes

    /** A static layout: nothing to bind. */
    override fun bind(viewHolder: AdapterItem, position: Int) {
    }

    override fun unbind(viewHolder: AdapterItem) {
        // no op
    }
}
