package com.dorritor.ja.catalogue.ext

import android.view.View

/**
 * The view extensions under the class name the hand-written bindings call them by
 * (ViewExtensions.fadeVisibility(view, ...)). Each forwards to the extension in ViewExtensionsKt.kt.
 */
object ViewExtensions {

    @JvmStatic
    fun fadeVisibility(view: View, visible: Boolean, duration: Int?, offset: Int?) =
        view.fadeVisibility(visible, duration, offset)
}
