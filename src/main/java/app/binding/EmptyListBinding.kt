package app.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.dorritor.kr.catalogue.R

/**
 * The binding of the empty-list cell (cell_list_empty): a message text, set by its string resource
 * [textResId].
 */
open class EmptyListBinding(root: View, bindingComponent: DataBindingComponent?) : PlainBinding(root, bindingComponent) {

    val emptyText: TextView = root.findViewById(R.id.empty_text)

    /** The message's string resource; 0 leaves the text empty. */
    var textResId: Int = 0
        set(value) {
            field = value
            if (value == 0) emptyText.text = "" else emptyText.setText(value)
        }
}
