package com.dorritor.ja.catalogue.ext

import android.view.View
import android.webkit.URLUtil
import androidx.core.view.ViewCompat

/** Gives [view] the transition name that pairs it with the same view on another screen. */
fun applyTransitionName(view: View, transitionName: String?) {
    ViewCompat.setTransitionName(view, transitionName)
}

/** True for a non-blank text that is a well-formed URL (http, https, file, ...). */
fun isValidUrl(url: String?): Boolean = !url.isNullOrBlank() && URLUtil.isValidUrl(url)
