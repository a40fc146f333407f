package textbinding

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/** The text binding adapters of the hand-written bindings (see TextViewBindingAdapter). */
object BindingAdapters {

    /** The view's text as a string. */
    @JvmStatic
    fun getText(view: TextView): String = TextViewBindingAdapter.getTextString(view)

    /** Sets text unless the view already shows it (so the cursor stays). */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    /** Shows a title with its highlighted (spanned) match; null clears the text. */
    @JvmStatic
    fun setHighlightedText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /** Calls textAttrChanged after each change of the text, and onChanged when given. */
    @JvmStatic
    fun setTextWatcher(
        view: TextView,
        onChanged: TextViewBindingAdapter.OnTextChanged?,
        textAttrChanged: InverseBindingListener?
    ) = TextViewBindingAdapter.setTextWatcher(view, null, onChanged, null, textAttrChanged)
}
