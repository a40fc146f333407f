package com.dorritor.ja.catalogue.ext

import android.content.Context

/**
 * The display's height in pixels, as a float for view positions and translations.
 */
fun Context.displayHeight(): Float = resources.displayMetrics.heightPixels.toFloat()

/**
 * True for a null or an empty collection.
 */
fun <T> Collection<T>?.isEmptyOrNull(): Boolean = this == null || this.isEmpty()

/**
 * The same, in the form that takes the collection as its argument.
 */
@JvmName("isEmptyOrNullOf")
fun <T> isEmptyOrNull(collection: Collection<T>?): Boolean = collection.isEmptyOrNull()
