/*
 * FlexboxLayoutManager whose layout-params conversion copies each margin from the incoming params
 * onto the new flexbox params.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The cast means params that are not RecyclerView.LayoutParams throw ClassCastException. All
     * six margins, including start and end, are then set explicitly on the result.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams = FlexboxLayoutManager.LayoutParams(lp as RecyclerView.LayoutParams)
            .also {
                it.leftMargin = lp.leftMargin
                it.rightMargin = lp.rightMargin
                it.topMargin = lp.topMargin
                it.bottomMargin = lp.bottomMargin
                it.marginStart = lp.marginStart
                it.marginEnd = lp.marginEnd
            }

}
