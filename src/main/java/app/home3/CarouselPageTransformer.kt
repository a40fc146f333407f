/*
 * Fades ViewPager2 pages by their distance from the center page. Pages more than one page away are
 * hidden, and nearer pages get alpha 1 minus the distance, floored at 0.5.
 */
package app.home3

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class CarouselPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> page.alpha = 0f
            position <= 1 -> {
                page.apply {
                    // At position 0.5, 1 - 0.5 is 0.5, so the 0.999 floor wins and scale changes
                    // by at most 0.001.
                    scaleX = max(0.999f, 1 - abs(position))
                    scaleY = max(0.999f, 1 - abs(position))
                    alpha = max(0.5f, 1 - abs(position))
                }
            }
            else -> page.alpha = 0f
        }
    }
}
