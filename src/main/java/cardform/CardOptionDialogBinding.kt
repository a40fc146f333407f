/*
 * Wraps the option sheet's layout, finding its title view and option list by id at construction.
 * The title is set through setTitle, which stores it and writes it to the view at once, showing
 * null as empty text. The framework hooks bind nothing and report no pending work. inflate adds
 * the root to a non-null parent itself when asked.
 */
package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.kr.catalogue.R

/** Binding of card_option_dialog (CardOptionSheet): the chosen account's name over its option list. */
class CardOptionDialogBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val titleView: TextView = root.findViewById(R.id.titleView)
    val optionList: RecyclerView = root.findViewById(R.id.optionList)

    private var title: String? = null

    fun setTitle(value: String?) {
        title = value
        titleView.text = value ?: ""
    }

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardOptionDialogBinding =
            CardOptionDialogBinding(inflater.inflate(R.layout.card_option_dialog, parent, false).also { if (attachToParent) parent?.addView(it) }, null)
    }
}
