/*
 * Draws a row of small image chips from a list of URLs, fitting as many as the view's width allows
 * and ending with a plus icon when some are left out. Setting chipList only clears the children,
 * adds an optional placeholder and raises needsLayout. The chips themselves are built in the next
 * onLayout, which picks small or big sizing from the measured width and then walks the URLs,
 * subtracting each chip's width from the remaining space. Chips are chained with RelativeLayout
 * END_OF rules, using ids derived from their index.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.dorritor.ja.catalogue.ext.ImageSlot
import com.dorritor.ja.catalogue.ext.dpToPixels
import com.dorritor.ja.catalogue.ext.dpToPx
import com.dorritor.ja.catalogue.ext.isNullOrEmpty
import com.dorritor.ja.catalogue.ext.loadImageWithDefaults
import com.dorritor.ja.catalogue.ext.pxToDp
import com.dorritor.ja.catalogue.ext.setImageResourceOrClear
import com.dorritor.ja.catalogue.ext.setMarginEnd
import com.dorritor.ja.catalogue.ext.setVisible
import com.dorritor.kr.catalogue.R
import kotlin.math.roundToInt

class AutoFitChipImagesView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    /**
     * Assigning a list discards any previously built chips, and the new ones appear only after the
     * following layout pass, because needsLayout gates that work in onLayout.
     */
    var chipList: List<String>? = emptyList()
        set(value) {
            field = value
            needsLayout = true
            removeAllViews()

            // For a null list the safe call yields null, which is not equal to true, so the
            // placeholder is added only for a non-null list that the extension reports as empty.
            if (showPlaceholderWhenEmpty && chipList?.isNullOrEmpty() == true) {
                addView(ImageView(context).apply {
                    layoutParams = LayoutParams(10.dpToPx().roundToInt(), 10.dpToPx().roundToInt()).apply {
                        addRule(START_OF)
                    }
                    setImageResourceOrClear(R.drawable.ic_noimage_gray)
                    setPadding(1, 1, 1, 1)
                    setBackgroundResource(R.color.border_interactive_outline)
                    setVisible()
                })
            }
        }

    private val _chipList: List<String>
        get() = chipList ?: emptyList()

    /**
     * This is lateinit and is assigned only in onLayout; createChipView reads it outside edit
     * mode, so it must be called after a layout pass has set it.
     */
    private lateinit var requestSize: ImageSlot
    private var needsLayout = false
    private var measuredWidth = 0
    private var chipSize = 0
    private var chipSpacing = 0
    private var plusChipSize = 0
    private var plusDrawableRes = 0

    private var showPlaceholderWhenEmpty = false

    init {
        // The layout editor gets three fixed sample chips and does not read styled attributes.
        if (isInEditMode) {
            addView(createChipView(0, 16, 6, context, ""))
            addView(createChipView(1, 16, 6, context, ""))
            addView(createChipView(2, 16, 6, context, ""))
        } else {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AutoFitChipImages,
                0, 0
            ).apply {
                try {
                    showPlaceholderWhenEmpty = getBoolean(0, false)
                    recycle()
                } catch (e: Exception) {
                    //ignore
                }
            }
        }
    }

    fun createChipView(i: Int, chipSize: Int, chipSpacing: Int,
                       context: Context, url: String): ImageView {
        return ImageView(context).apply {
            // Ids start at 1 so that chip i can anchor to chip i - 1, whose id is i; for example,
            // the third chip (i = 2) is placed END_OF id 2, which is the second chip.
            id = i+1
            layoutParams = LayoutParams(
                chipSize.dpToPx().roundToInt(),
                chipSize.dpToPx().roundToInt()
            ).apply {
                if (i > 0) {
                    addRule(END_OF, i)
                } else {
                    addRule(START_OF)
                }
            }
            setMarginEnd(chipSpacing.dpToPixels())
            if (this.isInEditMode) {
                setImageResourceOrClear(R.drawable.bg_back_in_stock)
            } else {
                loadImageWithDefaults(
                    url,
                    requestSize,
                    fallbackResId = R.drawable.placeholder_grey_rectangle
                )
            }
            setPadding(1, 1, 1, 1)
            setBackgroundResource(R.color.border_interactive_outline)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (needsLayout) {
            // Falls back to the layout bounds when measurement reported a width of zero.
            measuredWidth = if (getMeasuredWidth() == 0) r - l else getMeasuredWidth()

            // This threshold is compared in pixels, while remainingWidth below is tracked in dp.
            if (measuredWidth < 125.dpToPixels()) {
                requestSize = ImageSlot.BELNOLIX_SMALL
                chipSize = 10
                chipSpacing = 4
                plusChipSize = 10
                plusDrawableRes = R.drawable.ic_plus_small
            } else {
                requestSize = ImageSlot.BELNOLIX_BIG
                chipSize = 16
                chipSpacing = 6
                plusChipSize = 16
                plusDrawableRes = R.drawable.ic_plus_big
            }

            var remainingWidth = measuredWidth.pxToDp().toInt()
            val requiredWidthForNextChip = chipSize + chipSpacing
            // Worked example: a 100dp wide view with eight URLs uses the small sizing, so each
            // chip costs 14dp. After the first six chips 16dp remain, which is below two chips
            // (28dp), and index 6 is not the last index, so the 10dp plus icon is added and the
            // loop stops.
            run loop@{
                _chipList.forEachIndexed { index, url ->
                    when {
                        // enough width for two more chips, or for one chip when it is the last URL
                        remainingWidth >= requiredWidthForNextChip * 2 ||
                            (index == _chipList.lastIndex && remainingWidth >= requiredWidthForNextChip) -> {
                            // A chip is kept only while room remains for one more after it, which
                            // reserves space for the plus icon, unless this is the final URL.
                            remainingWidth -= requiredWidthForNextChip
                            addView(createChipView(index, chipSize, chipSpacing, context, url))
                        }
                        // enough width for the plus sign
                        remainingWidth >= plusChipSize -> {
                            addView(ImageView(context).apply {
                                layoutParams = LayoutParams(plusChipSize.dpToPx().roundToInt(), plusChipSize.dpToPx().roundToInt()).apply {
                                    // The plus icon is pinned to the parent's end edge rather than
                                    // chained after the last chip.
                                    addRule(ALIGN_PARENT_END)
                                }
                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                                setImageDrawable(ResourcesCompat.getDrawable(context.resources, plusDrawableRes, null))
                                setVisible()
                            })
                            return@loop
                        }
                        // not enough width for the plus sign, remove the last chip and add plus sign
                        else -> {
                            // Drops the view added just before this one, freeing its width for the
                            // plus icon.
                            removeViewAt(index - 1)
                            addView(ImageView(context).apply {
                                layoutParams = LayoutParams(plusChipSize.dpToPx().roundToInt(), plusChipSize.dpToPx().roundToInt()).apply {
                                    addRule(ALIGN_PARENT_END)
                                }
                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                                setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        context.resources,
                                        plusDrawableRes,
                                        null
                                    )
                                )
                                setVisible()
                            })
                            return@loop
                        }
                    }
                }
            }
            // Cleared so that later layout passes keep the built children instead of appending
            // duplicates.
            needsLayout = false
        }
    }
}
