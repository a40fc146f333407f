/*
 * Customises Glide's global configuration through its app module hook, replacing the default
 * request options that every image load starts from.
 */
package com.dorritor.ja.catalogue.ext

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class GlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
      // Default requests use neither the disk cache nor the memory cache
            val option = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)

        // Individual requests can still override these defaults with their own options.
        builder.setDefaultRequestOptions(option)
    }
}
