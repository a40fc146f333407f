package app.ui.common

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that offers one choice out of a list of sort labels, as radio buttons, and an
 * apply button. The subclass gives the labels, the preselected index, the radio colour and the
 * button text, and receives the chosen index when the user applies.
 */
abstract class NotificationUseCase : BottomSheetDialogFragment() {

    /**
     * The index to check when the sheet opens, or null to check none.
     */
    abstract fun getSelectedIndex(): Int?

    abstract fun getSortLabels(): List<String>

    abstract fun getSortRadioColor(): Int

    abstract fun getApplyButtonText(): String

    /**
     * Called with the index of the checked label when the user applies.
     */
    abstract fun onSortSelected(index: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val group = RadioGroup(context)
        group.orientation = RadioGroup.VERTICAL
        val tint = ColorStateList.valueOf(getSortRadioColor())
        val selectedIndex = getSelectedIndex()
        getSortLabels().forEachIndexed { index, label ->
            val button = RadioButton(context)
            // The view id is the label's index, so the checked id gives the index back.
            button.id = index + 1
            button.text = label
            button.buttonTintList = tint
            group.addView(button)
            if (index == selectedIndex) {
                button.isChecked = true
            }
        }
        content.addView(group)
        val apply = Button(context)
        apply.text = getApplyButtonText()
        // Applying with nothing checked changes nothing.
        apply.setOnClickListener {
            val checkedId = group.checkedRadioButtonId
            if (checkedId != View.NO_ID) {
                onSortSelected(checkedId - 1)
            }
        }
        content.addView(apply)
        return content
    }
}
