package com.dorritor.ja.catalogue.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import compat.DrawableUtils

/**
 * The view helpers under the class name the hand-written bindings call them by, in the static form
 * of generated binding code (view first: ViewExtensions.fadeVisibility(view, ...)). Each forwards to
 * the extension that does the work.
 */
object ViewExtensions {

    @JvmStatic
    fun fadeVisibility(view: View, visible: Boolean, duration: Int?, offset: Int?) =
        view.fadeVisibility(visible, duration, offset)

    @JvmStatic
    fun loadImage(
        view: ImageView?,
        url: String?,
        isMain: Boolean,
        size: ImageSlot?,
        rounded: Boolean,
        animate: Boolean,
        errorDrawable: Drawable?,
        listener: ((Boolean) -> Unit)?
    ) {
        view?.loadImage(url, isMain, size, rounded, animate, errorDrawable, listener)
    }

    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) {
        view.setInvisible(invisible)
    }

    /** Wires [listener] as the click listener of [view]. */
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = DrawableUtils.loadDrawable(context, id)
}
