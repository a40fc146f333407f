package app.ui.common

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that lists options under a title, one radio button each. The option at the
 * initial position starts checked; tapping an option hands its position to selectItem.
 */
abstract class PickerDialogFragment : BottomSheetDialogFragment() {

    /**
     * The position to check when the sheet opens, or null to check none.
     */
    abstract fun initialPosition(): Int?

    abstract fun items(): List<String>

    abstract fun tintColorValue(): Int

    abstract fun titleText(): String

    /**
     * Called with the position of the option the user tapped.
     */
    abstract fun selectItem(position: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val title = TextView(context)
        title.text = titleText()
        content.addView(title)
        val group = RadioGroup(context)
        group.orientation = RadioGroup.VERTICAL
        val tint = ColorStateList.valueOf(tintColorValue())
        val initialPosition = initialPosition()
        items().forEachIndexed { position, label ->
            val option = RadioButton(context)
            option.text = label
            option.buttonTintList = tint
            group.addView(option)
            if (position == initialPosition) {
                option.isChecked = true
            }
            option.setOnClickListener { selectItem(position) }
        }
        val scroll = ScrollView(context)
        scroll.addView(group)
        content.addView(scroll)
        return content
    }
}
