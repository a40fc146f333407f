/*
 * A checkbox that, once the isBffVersion2 binding flag is set, always reports itself as unchecked
 * and clears its checked state when attached; it also always reports itself as clickable.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter

class FavoriteCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs, 0) {

    private var isBffVersion2 = false

    private fun setIsBffVersion2(isBffVersion2: Boolean) {
        this.isBffVersion2 = isBffVersion2
    }

    /**
     * The flag overrides the real checked state, so callers see false even after the box was
     * toggled.
     */
    override fun isChecked(): Boolean = !isBffVersion2 && super.isChecked()

    override fun isClickable(): Boolean = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isBffVersion2) {
            isChecked = false
        }
    }

    companion object {
        @BindingAdapter("isBffVersion2")
        @JvmStatic
        fun bindBffVersion2(view: FavoriteCheckBox, isBffVersion2: Boolean) {
            view.setIsBffVersion2(isBffVersion2)
        }
    }
}
