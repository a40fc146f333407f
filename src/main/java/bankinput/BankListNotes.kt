package bankinput

import android.widget.TextView
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** The row shown instead of banks when none matches the search. */
class ConvenienceStore : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.cell_bank_list_note

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.root as TextView).setText(R.string.text_bank_selection_not_found)
    }

    override fun isSameAs(other: Item<*>): Boolean = other is ConvenienceStore
}

/** The note at the end of the bank list. */
class GalleryAdapter : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.cell_bank_list_note

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.root as TextView).setText(R.string.text_bank_selection_note)
    }

    override fun isSameAs(other: Item<*>): Boolean = other is GalleryAdapter
}
