/*
 * Shows up to eight color chip images from a fixed inflated layout, filled through the colorChips
 * data binding attribute. setColorChip resets every slot to chipSize and loads URLs into the
 * leading slots. When the list reaches maxCount, it turns the seventh slot into a smaller plus
 * icon; the remaining slots are hidden.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.dorritor.ja.catalogue.ext.ImageSlot
import com.dorritor.ja.catalogue.ext.loadImageWithDefaults
import com.dorritor.ja.catalogue.ext.setGone
import com.dorritor.ja.catalogue.ext.setVisible
import com.dorritor.kr.catalogue.R

class ChipImagesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val maxChips: Int
    private val chipSize: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chip_images, this, true)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ChipImagesView,
            0, 0
        ).apply {
            // A value of 0 means no limit, so all eight slots may be used.
            maxChips = getInteger(1, 0)
            chipSize = getDimension(
                0,
                this@ChipImagesView.resources.getDimension(R.dimen.size_chip_image)
            )
                .toInt()
            recycle()
        }
    }

    private fun setColorChip(colorChips: List<String>) {
        val chipImageViews = listOf<ImageView>(
            findViewById(R.id.chip_image1),
            findViewById(R.id.chip_image2),
            findViewById(R.id.chip_image3),
            findViewById(R.id.chip_image4),
            findViewById(R.id.chip_image5),
            findViewById(R.id.chip_image6),
            findViewById(R.id.chip_image7),
            findViewById(R.id.chip_image8)
        )
        val maxCount = if (maxChips > 0) maxChips else chipImageViews.size
        val size = colorChips.size

        chipImageViews.mapIndexed { i, imageView ->
            imageView.apply {
                // Initialize
                layoutParams.apply {
                    height = chipSize
                    width = chipSize
                }

                when {
                    // Plus icon
                    size >= maxCount && i == chipImageViews.size - 2 -> {
                        setVisible()
                        setImageResource(R.drawable.ic_plus_small)
                        layoutParams.apply {
                            width = resources.getDimension(R.dimen.size_chip_image_small).toInt()
                            height = resources.getDimension(R.dimen.size_chip_image_small).toInt()
                        }
                    }
                    // Color chip
                    size - 1 >= i && i < maxCount - 1 -> {
                        setVisible()
                        loadImageWithDefaults(
                            colorChips[i],
                            ImageSlot.PRODUCT_LIST_CHIP,
                            fallbackResId = R.drawable.placeholder_grey_rectangle
                        )
                    }
                    // The next color chip or not exists
                    i >= maxCount - 2 -> {
                        setGone()
                    }
                    else -> setGone()
                }
            }
        }
    }

    companion object {
        @BindingAdapter("colorChips")
        @JvmStatic
        fun bindColorChips(view: ChipImagesView, colorChips: List<String>) {
            view.setColorChip(colorChips)
        }
    }
}
