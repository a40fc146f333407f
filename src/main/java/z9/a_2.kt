package z9

import android.content.Context
import com.dorritor.ja.catalogue.ext.getScreenWidth

/**
 * Display sizes that the home video carousel works its page height out from.
 */
object a_2 {

    /** The screen's width in pixels, the widest that a carousel page can be. */
    @JvmStatic
    fun c(context: Context): Int = getScreenWidth(context)
}
