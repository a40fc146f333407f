@file:JvmName("ScreenSizeKt")

package com.dorritor.ja.catalogue.ext

import android.content.Context

/** The screen's width in pixels, from the context's display metrics. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/** The screen's height in pixels, from the context's display metrics. */
fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/** The receiver form of [getScreenHeight]. */
@JvmName("screenHeightOf")
fun Context.getScreenHeight(): Int = getScreenHeight(this)

/** The receiver form of [getScreenWidth]. */
@JvmName("screenWidthOf")
fun Context.getScreenWidth(): Int = getScreenWidth(this)
