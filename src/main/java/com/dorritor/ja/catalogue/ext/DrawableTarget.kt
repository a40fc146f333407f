package com.dorritor.ja.catalogue.ext

import android.graphics.drawable.Drawable
import com.dorritor.kr.catalogue.R
import m7.BaseImageTarget
import n7.ImageTransition

class DrawableTarget(
    private val requestBuilder: ImageRequest<Drawable>
) : BaseImageTarget<Drawable>() {

    /**
     * The loaded drawable becomes the placeholder of the main request; once cleared, the grey
     * rectangle takes its place.
     */
    override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
        requestBuilder.placeholder(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        requestBuilder.placeholderRes(R.drawable.placeholder_grey_rectangle)
    }
}
