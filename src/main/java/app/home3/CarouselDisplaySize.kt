package app.home3

import android.content.Context
import com.dorritor.ja.catalogue.ext.getScreenWidth

/**
 * Display sizes that the home video carousel works its page height out from.
 */
object CarouselDisplaySize {

    /** The screen's width in pixels, the widest that a carousel page can be. */
    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)
}
