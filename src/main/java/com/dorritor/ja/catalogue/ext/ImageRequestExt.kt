package com.dorritor.ja.catalogue.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.dorritor.kr.catalogue.R

/**
 * Display-width buckets (pixels) from which the requested image size is picked.
 */
enum class ImageWidth(val width: Int) {
    BIG(1200),
    MIDDLE(900),
    SMALL(600)
}

/**
 * Scale transformations applied together with a crop.
 */
object ScaleStrategy {
    @JvmField
    val CENTER_INSIDE: Transformation<Bitmap> = CenterInside()
}

/**
 * The result callbacks of one image request, without Glide's model and target arguments.
 */
interface ImageLoadListener<R> {
    fun onLoadFailed(e: GlideException?)

    /** Returns true when the listener has put the resource into the view itself. */
    fun onResourceReady(resource: R): Boolean
}

/**
 * Cross-fades an image that arrives from the network or the disk more than
 * [FADE_THRESHOLD_MILLIS] after the request began; an image that is there at once (memory cache,
 * quick answer) is shown without animation.
 */
class LoadTimeTransitionFactory(private val requestStartMillis: Long) : TransitionFactory<Drawable> {

    private val crossFadeFactory = DrawableCrossFadeFactory.Builder(FADE_DURATION_MILLIS)
        .setCrossFadeEnabled(true)
        .build()

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        val elapsed = System.currentTimeMillis() - requestStartMillis
        return if (dataSource == DataSource.MEMORY_CACHE || elapsed < FADE_THRESHOLD_MILLIS) {
            NoTransition.get()
        } else {
            crossFadeFactory.build(dataSource, isFirstResource)
        }
    }

    companion object {
        const val FADE_THRESHOLD_MILLIS = 150L
        const val FADE_DURATION_MILLIS = 300
    }
}

fun <T> RequestBuilder<T>.placeholderRes(resourceId: Int): RequestBuilder<T> = placeholder(resourceId)

fun <T> RequestBuilder<T>.errorRes(resourceId: Int): RequestBuilder<T> = error(resourceId)

/** A request without a URL shows the grey placeholder rectangle instead of the error image. */
fun <T> RequestBuilder<T>.applyErrorPlaceholder(): RequestBuilder<T> =
    fallback(R.drawable.placeholder_grey_rectangle)

fun <T, Y : Target<T>> RequestBuilder<T>.intoTarget(target: Y): Y = into(target)

fun <T> RequestBuilder<T>.listener(listener: ImageLoadListener<T>): RequestBuilder<T> =
    listener(object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
            listener.onLoadFailed(e)
            return false
        }

        override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean =
            listener.onResourceReady(resource)
    })
