/*
 * A Glide target that feeds a loaded drawable back into another request builder as that builder's
 * placeholder. When this load is cleared, it resets the builder's placeholder to the grey
 * rectangle resource.
 */
package com.dorritor.ja.catalogue.ext

import android.graphics.drawable.Drawable
import com.dorritor.kr.catalogue.R
import com.bumptech.glide.request.target.CustomTarget as BaseImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import com.bumptech.glide.RequestBuilder as ImageRequest

class DrawableTarget(
    private val requestBuilder: ImageRequest<Drawable>
) : BaseImageTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
        requestBuilder.placeholder(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        requestBuilder.placeholderRes(R.drawable.placeholder_grey_rectangle)
    }
}
