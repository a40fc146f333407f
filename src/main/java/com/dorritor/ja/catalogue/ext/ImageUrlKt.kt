/*
 * Builds sized image URLs and loads them into image views with Glide. resolveSizeParam turns the
 * screen width and an image slot into a pixel size. buildImageUrl adds that size to the URL, as a
 * suffix for UGC images or as a CDN query parameter otherwise. ImageView.loadImageInto configures
 * one request from many flags. The view keeps its last successfully loaded URL in a tag, so
 * repeating the same URL returns early; the tag is cleared when a load starts or fails.
 */
package com.dorritor.ja.catalogue.ext

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleTransformation
import com.bumptech.glide.RequestManager as ImageRequestManager
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.GlideException
import com.dorritor.kr.catalogue.R
import com.bumptech.glide.load.resource.gif.GifOptions as AnimationOptions
import timber.log.Timber

/**
 * Screen width is bucketed to the largest ImageWidth level it exceeds, else SMALL. Thumbnail slots
 * take a half or a third of that bucket, using integer division; chip and badge slots use a fixed
 * dp size converted to pixels. Example: a width above MIDDLE but not BIG gives THUMBNAIL as
 * MIDDLE's width / 2.
 */
fun resolveSizeParam(metrics: DisplayMetrics, slot: ImageSlot): String {
    val rawSize = metrics.widthPixels.let { width ->
        when {
            width > ImageWidth.BIG.width -> ImageWidth.BIG.width
            width > ImageWidth.MIDDLE.width -> ImageWidth.MIDDLE.width
            else -> ImageWidth.SMALL.width
        }
    }
    return when (slot) {
        ImageSlot.MAIN -> rawSize.toString()
        ImageSlot.THUMBNAIL -> (rawSize / 2).toString()
        ImageSlot.THUMBNAIL_SMALL -> (rawSize / 3).toString()
        ImageSlot.PRODUCT_LIST_CHIP -> dpToPxInt(12).toString()
        ImageSlot.PRODUCT_DETAIL_CHIP -> dpToPxInt(36).toString()
        ImageSlot.CHANGE_SKU_CHIP -> dpToPxInt(30).toString()
        ImageSlot.BELNOLIX_SMALL -> dpToPxInt(10).toString()
        ImageSlot.BELNOLIX_BIG -> dpToPxInt(16).toString()
    }
}

fun buildImageUrl(url: String?, slot: ImageSlot?, context: Context): String {
    // The metrics are filled only for an Activity context. With any other context, widthPixels
    // stays 0 when it is bucketed.
    var displayMetrics = DisplayMetrics()
    if (context is Activity) {
        @Suppress("DEPRECATION")
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
    }
    return when {
        // Both markers and a slot are required. Example: size 540 turns "u" into "u_r-540-540".
        url != null && url.contains("SR_IMAGES") && url.contains("api.store.example/ugc") && slot != null -> {
            // UGC images take their size as a suffix of the URL
            val sizeValue = resolveSizeParam(displayMetrics, slot)
            "${url}_r-${sizeValue}-${sizeValue}"
        }
        else -> {
            val uri = Uri.parse(url)
            val uriBuilder = uri.buildUpon()
            if (slot != null) {
                // Unknown hosts fall back to AKAMAI's width key. A null slot adds no width at all.
                val widthKey = when (uri.authority) {
                    ImageCdn.SCENE7.authority -> ImageCdn.SCENE7.width
                    else -> ImageCdn.AKAMAI.width
                }
                uriBuilder.appendQueryParameter(
                    widthKey,
                    resolveSizeParam(displayMetrics, slot)
                )
            }
            // Only SCENE7 hosts get a webp format parameter.
            when (uri.authority) {
                ImageCdn.SCENE7.authority -> {
                    uriBuilder.appendQueryParameter(ImageCdn.SCENE7.format, "webp")
                }
            }
            uriBuilder.build().toString()
        }
    }
}

fun ImageView.loadImageInto(
    url: String?,
    placeholderUrl: String?,
    slot: ImageSlot?,
    placeholderSlot: ImageSlot?,
    placeholderResId: Int?,
    errorDrawable: Drawable?,
    errorWithPlaceholder: Boolean,
    highPriority: Boolean,
    useTimestampSignature: Boolean,
    circleCrop: Boolean,
    overrideToViewWidth: Boolean,
    callback: ((Boolean) -> Unit)?
) {
    val imageView = this
    // A non-empty url is built and compared with the last successfully loaded URL in the tag; a
    // match returns without a new request. A null or empty url loads null.
    val imageUrl = if (url.isNotNullOrEmpty()) buildImageUrl(url, slot, imageView.context).also {
        Timber.d("ImageView Url = $it")
        if (imageView.getTag(R.id.image_view_url_tag) == it) {
            return
        }
    } else {
        null
    }
    // Cleared so a pending or failed load never counts as already shown.
    imageView.setTag(R.id.image_view_url_tag, null)

    // Taken before the request is set up, and passed to the transition factory.
    val currentTimeMillis = System.currentTimeMillis()
    val requestBuilder = (Glide.with(this) as ImageRequestManager).load(imageUrl).apply {
        errorDrawable?.let {
            // With errorWithPlaceholder set, the grey rectangle replaces the given error drawable.
            if (errorWithPlaceholder) errorRes(R.drawable.placeholder_grey_rectangle) else error(it)
        }

        if (errorWithPlaceholder) {
            applyErrorPlaceholder()
        }

        if (highPriority) {
            priority(Priority.HIGH)
        }

        if (overrideToViewWidth) {
            // Sets both dimensions to the view's current width, giving a square size.
            imageView.width.let { override(it, it) }
        }
    }

    if (useTimestampSignature) {
        requestBuilder.transition(GenericTransitionOptions.with(LoadTimeTransitionFactory(currentTimeMillis)))
    } else {
        // Without the load-time transition, GIF animation is turned off instead.
        requestBuilder.set(AnimationOptions.DISABLE_ANIMATION, true)
    }

    // A placeholder URL takes precedence over a placeholder resource id.
    if (placeholderUrl != null) {
        Timber.i("ImageView Placeholder Url = $placeholderUrl")
        // The loaded placeholder image becomes the placeholder of this request
        requestBuilder.load(buildImageUrl(placeholderUrl, placeholderSlot, imageView.context))
            .intoTarget(DrawableTarget(requestBuilder))
    } else if (placeholderResId != null) {
        requestBuilder.placeholderRes(placeholderResId)
    }

    // Applied last, so the grey circle overrides any placeholder resource set above.
    if (circleCrop) {
        requestBuilder.transform(ScaleStrategy.CENTER_INSIDE, CircleTransformation())
        requestBuilder.placeholderRes(R.drawable.placeholder_grey_circle)
    }

    // Success stores the built URL in the tag for the early return above. Returning false leaves
    // it to Glide to set the drawable on the view.
    requestBuilder.listener(object : ImageLoadListener<Drawable> {
        override fun onLoadFailed(e: GlideException?) {
            imageView.setTag(R.id.image_view_url_tag, null)
            callback?.invoke(false)
        }

        override fun onResourceReady(resource: Drawable): Boolean {
            imageView.setTag(R.id.image_view_url_tag, imageUrl)
            callback?.invoke(true)
            return false
        }

    }).into(imageView)
}

fun ImageView.loadImageWithDefaults(
    url: String?,
    slot: ImageSlot? = null,
    placeholderResId: Int? = R.drawable.placeholder_grey_rectangle,
    fallbackResId: Int? = R.drawable.ic_noimage,
    useTimestampSignature: Boolean = true,
    callback: (Boolean) -> Unit = BooleanNoOpFunction
) {
    // A null fallbackResId falls back to the no-image drawable, which becomes the error drawable.
    val fallbackDrawable =
        androidx.core.content.ContextCompat.getDrawable(context, fallbackResId ?: R.drawable.ic_noimage)
    loadImageInto(
        url = url, placeholderUrl = null, slot = slot, placeholderSlot = ImageSlot.MAIN,
        placeholderResId = placeholderResId, errorDrawable = fallbackDrawable, errorWithPlaceholder = false,
        highPriority = false, useTimestampSignature = useTimestampSignature, circleCrop = false, overrideToViewWidth = false,
        callback = callback
    )
}

/**
 * The argument form of [ImageView.loadImageInto] that ImageView.loadImage calls: [size] sizes the
 * image, [rotatedSize] the placeholder, [rounded] crops to a circle, [isMain] raises the priority and
 * [animate] fades in an image that took time to load.
 */
fun loadImageInto(
    view: ImageView,
    urlPath: String?,
    proportionalWidth: Int?,
    size: ImageSlot?,
    rotatedSize: ImageSlot?,
    placeholderResid: Int?,
    errorDrawable: Drawable?,
    rotate: Boolean,
    isMain: Boolean,
    animationsEnabled: Boolean,
    rounded: Boolean,
    animate: Boolean,
    listener: ((Boolean) -> Unit)?
) {
    // The fade runs only when animations are enabled and animate is set. Otherwise GIF animation
    // is disabled.
    view.loadImageInto(
        url = urlPath,
        placeholderUrl = null,
        slot = size,
        placeholderSlot = rotatedSize,
        placeholderResId = placeholderResid,
        errorDrawable = errorDrawable,
        errorWithPlaceholder = false,
        highPriority = isMain,
        useTimestampSignature = animationsEnabled && animate,
        circleCrop = rounded,
        overrideToViewWidth = proportionalWidth != null,
        callback = listener
    )
}
