/*
 * Connects a Glide bitmap load to a floating action button. On success it sets the bitmap on the
 * button itself and calls onSuccess. On failure it calls onError, then logs a warning.
 */
package com.dorritor.ja.catalogue.ext

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import timber.log.Timber

class BitmapLoadListener(
    private val onError: () -> Unit,
    private val imageView: FloatingActionButton,
    private val onSuccess: () -> Unit
) : ImageLoadListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        onError.invoke()
        Timber.w("Load IQ icon image failed.")
        return false
    }

    /**
     * Returning true marks the resource as handled, so Glide's target does not also set it.
     */
    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = true.also {
        imageView.setImageBitmap(resource)
        onSuccess.invoke()
    }
}
