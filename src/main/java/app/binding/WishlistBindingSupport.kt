package app.binding

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dorritor.ja.catalogue.ext.ImageSlot
import com.dorritor.ja.catalogue.ext.fadeVisibility
import com.dorritor.ja.catalogue.ext.loadImage
import com.dorritor.ja.catalogue.ext.setInvisible
import compat.DrawableUtils

/**
 * Static forms of the view helpers that the wishlist bindings call the way generated binding code
 * does (helper first argument): image loading, fades, click wiring and drawable lookup.
 */
object WishlistBindingSupport {

    @JvmStatic
    fun loadImage(
        view: ImageView?,
        url: String?,
        isMain: Boolean,
        size: ImageSlot?,
        rounded: Boolean,
        animate: Boolean,
        errorDrawable: Drawable?,
        listener: ((Boolean) -> Unit)?
    ) {
        view?.loadImage(url, isMain, size, rounded, animate, errorDrawable, listener)
    }

    @JvmStatic
    fun fadeVisibility(view: View, visible: Boolean, duration: Int?, offset: Int?) {
        view.fadeVisibility(visible, duration, offset)
    }

    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) {
        view.setInvisible(invisible)
    }

    /** Wires [listener] as the click listener of [view]. */
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = DrawableUtils.loadDrawable(context, id)
}
