package app.settings2

import android.widget.CheckBox
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * One gender or category choice of the shopping preference settings: its label (a string
 * resource), whether it is chosen, and what a tap does.
 */
class PreferenceChoiceItem(
    private val label: Int,
    private val isChosen: Boolean,
    private val onToggle: () -> Unit
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.cell_shopping_preference_choice

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val choice = viewHolder.root as CheckBox
        choice.setText(label)
        choice.isChecked = isChosen
        choice.setOnClickListener { onToggle() }
    }
}
