package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Loads drawables for bindings, vector drawables included. */
object DrawableUtils {

    /** The drawable [id] themed for [context], or null when it cannot be loaded. */
    @JvmStatic
    fun loadDrawable(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
