package com.dorritor.ja.catalogue.ext

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import l7.ImageLoadListener
import timber.log.Timber

class BitmapLoadListener(
    private val onError: () -> Unit,
    private val imageView: FloatingActionButton,
    private val onSuccess: () -> Unit
) : ImageLoadListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?) {
        onError.invoke()
        Timber.w("Load IQ icon image failed.")
    }

    /**
     * Sets the bitmap on the button directly, then signals success; the return value is always
     * true.
     */
    override fun onResourceReady(resource: Bitmap): Boolean = true.also {
        imageView.setImageBitmap(resource)
        onSuccess.invoke()
    }
}
