/*
 * Glide target that places a loaded drawable beside a TextView's text, at the start when
 * startAligned is true and at the end otherwise.
 */
package com.dorritor.ja.catalogue.ext

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class TextDrawableTarget(private val textView: TextView, private val startAligned : Boolean,private val targetWidth: Int, private val targetHeight: Int) :
    CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the drawable's current bounds, which here are targetWidth by
        // targetHeight.
        resource.setBounds(0, 0, targetWidth, targetHeight)
        if(startAligned) textView.setCompoundDrawables(resource, null, null, null)
        else textView.setCompoundDrawables(null,null,resource,null)
    }
    override fun onLoadCleared(placeholder: Drawable?) {
        if(startAligned) textView.setCompoundDrawables(null, null, null, null)
        else textView.setCompoundDrawables(null,null,null,null)
    }
}
