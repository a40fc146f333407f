/*
 * Picker dialog whose title, items and starting position come from the fragment arguments. It
 * reports the chosen index to listener and then dismisses itself.
 */
package app.search.filter

import androidx.core.content.ContextCompat
import app.ui.common.PickerDialogFragment
import com.dorritor.kr.catalogue.R

class OptionPickerFragment : PickerDialogFragment() {
    private val title by lazy {
        arguments?.getString("args_title") ?: ""
    }

    private val tintColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.primary_black)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so null comes only from missing arguments.
     */
    override fun initialPosition(): Int? = arguments?.getInt("args_initial_position")

    /**
     * Missing arguments or a missing args_items key give an empty list, not an error.
     */
    override fun items(): List<String> = arguments?.getStringArray("args_items")?.asList() ?: emptyList()

    override fun tintColorValue(): Int {
        return tintColor
    }

    override fun titleText(): String {
        return title
    }

    override fun selectItem(position: Int) {
        listener.onItemSelected(position)
        dismiss()
    }

    /**
     * This must be assigned before the user picks an item, or selectItem throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemSelectedListener

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
