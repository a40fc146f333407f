/*
 * Callback that makes the bound image fit wholly inside its view when given true, or crop to fill
 * its view when given false.
 */
package app.productlist

import android.widget.ImageView
import app.binding.ImageBinding

/**
 * ImageScaleTypeToggle class.
 */
internal class ImageScaleTypeToggle(
    private val binding: ImageBinding
) : (Boolean) -> Unit {

    // (kotlin.jvm.functions.Function1)

    override fun invoke(isFitCenter: Boolean) {
        when (isFitCenter) {
            true -> binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
            false -> binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
