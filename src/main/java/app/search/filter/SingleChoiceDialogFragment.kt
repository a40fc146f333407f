package app.search.filter

import androidx.core.content.ContextCompat
import app.ui.common.PickerDialogFragment
import com.dorritor.kr.catalogue.R

/**
 * The single-section filter's picker: the same arguments as [OptionPickerFragment] (args_title,
 * args_initial_position, args_items), answering the picked position to a plain function.
 */
class SingleChoiceDialogFragment : PickerDialogFragment() {

    /** Called with the picked position before the picker closes; must be set before it shows. */
    lateinit var listener: (Int) -> Unit

    override fun initialPosition(): Int? = arguments?.getInt("args_initial_position")

    override fun items(): List<String> = arguments?.getStringArray("args_items")?.asList() ?: emptyList()

    override fun tintColorValue(): Int = ContextCompat.getColor(requireContext(), R.color.primary_black)

    override fun titleText(): String = arguments?.getString("args_title") ?: ""

    override fun selectItem(position: Int) {
        listener(position)
        dismiss()
    }
}
