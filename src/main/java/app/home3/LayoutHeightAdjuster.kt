/*
 * One-shot layout listener that sets an image view's height from its width and a width-to-height
 * ratio pair, then unregisters itself once the width is positive.
 */
package app.home3

import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

class LayoutHeightAdjuster(
    private val imageView: ImageView,
    private val ratioPair: Pair<Int, Int>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val width = imageView.width
        if (width > 0) {
            (imageView.layoutParams as? LinearLayout.LayoutParams)?.let {
                // Example: width 300 with ratio (4, 3) gives 300 * 3 / 4 = 225, using integer
                // division.
                it.height = width * ratioPair.second / ratioPair.first
                imageView.layoutParams = it
            }
            imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
