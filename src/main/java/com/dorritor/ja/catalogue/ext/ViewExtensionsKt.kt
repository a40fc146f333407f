/*
 * Extension helpers that apply data to Android views: image loading, barcode rendering, text
 * formatting, margins, fades and listener wiring. Several of them turn a null input into a cleared
 * state instead of skipping the update. Pulse, scroll and date handling are delegated to
 * PulseAttachListener, ScrollForwarder and RegionTimeZone.
 */
package com.dorritor.ja.catalogue.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.catalogue.content.Alignment
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.dorritor.kr.catalogue.R
import java.text.SimpleDateFormat
import java.util.Date
import listeners.RefreshListener
import listeners.ScrollListener
import com.google.zxing.oned.EAN13Writer

fun ImageView.pulseOnAttach() {
    addOnAttachStateChangeListener(PulseAttachListener())
}

fun ImageView.setImageResourceOrClear(resourceId: Int?) {
    when (resourceId) {
        null -> setImageDrawable(null)
        else -> setImageResource(resourceId)
    }
}

/**
 * Delegates to loadImageInto with a grey rectangle placeholder, no rotation, animations enabled
 * and MAIN as the rotated size; listener receives a Boolean result.
 */
fun ImageView.loadImage(
    url: String?,
    isMain: Boolean = false,
    size: ImageSlot?,
    rounded: Boolean = false,
    animate: Boolean = false,
    errorDrawable: Drawable? = null,
    listener: ((Boolean) -> Unit)? = null
) {
    // If no errorDrawable is given, fall back to 'NoImage' so a failed url still shows something
    val error = errorDrawable ?: ContextCompat.getDrawable(context, R.drawable.ic_noimage)
    loadImageInto(
        view = this,
        urlPath = url,
        proportionalWidth = null,
        size = size,
        rotatedSize = ImageSlot.MAIN,
        placeholderResid = R.drawable.placeholder_grey_rectangle,
        errorDrawable = error,
        rotate = false,
        isMain = isMain,
        animationsEnabled = true,
        rounded = rounded,
        animate = animate,
        listener = listener
    )
}

/**
 * Draws contents as an EAN-13 barcode bitmap of width by height pixels, with black bars on a
 * transparent background; empty contents leave the current image as it is.
 */
fun ImageView.setBarcodeImage(
    contents: String,
    width: Int,
    height: Int
) {
    if (contents.isEmpty()) return
    val bitMatrix: BitMatrix
    val barcodeWriter = EAN13Writer()
    bitMatrix = barcodeWriter.encode(
        contents, BarcodeFormat.EAN_13,
        width, height, null
    )
    val pixels = IntArray(
        width * height
    )

    for (y in 0 until height) {
        // Pixels are stored row by row. With width 300, pixel (5, 2) goes to index 2*300+5 = 605,
        // which matches the stride setPixels is given.
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] =
                if (bitMatrix[x, y])
                    Color.BLACK
                else
                    Color.TRANSPARENT
        }
    }
    val bitmap = Bitmap.createBitmap(
        width, height,
        Bitmap.Config.ARGB_8888
    )
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    setImageBitmap(bitmap)
}

fun TextView.setAlignment(alignment: Alignment) {
    gravity = alignment.gravity
}

/**
 * Seconds are scaled to milliseconds for Date, so 1700000000 becomes 1700000000000. The pattern
 * comes from a string resource and the time is shown in RegionTimeZone's zone, not the device's.
 * Null gives empty text.
 */
fun TextView.setDateText(dateInSeconds: Long?) {
    val dateString = when(dateInSeconds) {
        null -> ""
        else -> {
            val locale = context.primaryLocale
            val formattedDateTime = SimpleDateFormat(context.getString(R.string.text_app_date_format), locale).apply {
                timeZone = RegionTimeZone.currentTimeZone()
            }.format(Date(dateInSeconds * 1000))
            formattedDateTime
        }
    }

    text = dateString
}

/**
 * Null clears the text; otherwise the HTML is parsed in compact mode into styled text.
 */
fun TextView.setHtmlText(htmlString: String?) {
    when (htmlString) {
        null -> {
            text = null
        }
        else -> {
            text = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT)
        }
    }
}

/**
 * A barcode of 8 or more characters is split 4, 4 and the rest, so 4901234567894 becomes 4901 2345
 * 67894. A shorter one is split on line breaks and joined again with spaces.
 */
fun TextView.setFormattedBarcode(barcode: String) {
    text = if (barcode.length < 8) {
        barcode.lines()
    } else {
        arrayOf(
            barcode.substring(0, 4),
            barcode.substring(4, 8),
            barcode.substring(8)
        ).asList()
    }.joinToString(" ")
}

/**
 * The margin setters change a value only for MarginLayoutParams and truncate floats toward zero,
 * so 12.9 becomes 12; layoutParams is always reassigned, which requests a new layout.
 */
fun View.setMarginStart2(start: Float) {
    val param = layoutParams
    if (param is ViewGroup.MarginLayoutParams) {
        param.marginStart = start.toInt()
    }
    layoutParams = param
}

fun View.setMarginEnd(end: Int) = setMarginEnd2(end.toFloat())

fun View.setMarginEnd2(start: Float) {
    val param = layoutParams
    if (param is ViewGroup.MarginLayoutParams) {
        param.marginEnd = start.toInt()
    }
    layoutParams = param
}

fun View.setHorizontalMargins(start: Float) {
    val param = layoutParams
    if (param is ViewGroup.MarginLayoutParams) {
        param.marginStart = start.toInt()
        param.marginEnd = start.toInt()
    }
    layoutParams = param
}

fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.setBottomMargin(bottom: Float) {
    val param = layoutParams
    if (param is ViewGroup.MarginLayoutParams) {
        param.bottomMargin = bottom.toInt()
    }
    layoutParams = param
}

fun View.setTopMargin(top: Float) {
    val param = layoutParams
    if (param is ViewGroup.MarginLayoutParams) {
        param.topMargin = top.toInt()
    }
    layoutParams = param
}

fun ViewPager.setOnPageSelectedListener(listener: OnPageSelectedListener) {
    // Only page selection is forwarded; scroll progress and scroll-state changes are ignored.
    val newListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            listener.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }
    // Swap out the listener previously registered through this tag
    val oldListener = ListenerUtil.trackListener(this, newListener, R.id.onPageChangeListener)
    if (oldListener != null) {
        removeOnPageChangeListener(oldListener)
    }
    addOnPageChangeListener(newListener)
}

fun SwipeRefreshLayout.setRefreshListener(listener: RefreshListener) {
    setOnRefreshListener(listener)
}

/**
 * Unlike the page listener, each call adds another ScrollForwarder and none is removed, so binding
 * twice forwards every scroll twice.
 */
fun RecyclerView.setScrollListener(listener: ScrollListener) {
    addOnScrollListener(ScrollForwarder(listener))
}

/**
 * Shows or hides the view with an alpha fade lasting duration ms; offset delays only the fade-in.
 * A null duration switches at once.
 */
fun View.fadeVisibility(
    visible: Boolean,
    duration: Int?,
    offset: Int? = null
) {
    val view = this
    // Cancels any running view Animation, such as the pulse from pulseOnAttach, so it does not
    // override the alpha change.
    view.animation?.cancel()

    // If no duration provided, just display with no animation
    if (duration == null) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
        // Restores full alpha so a view left at 0 by an earlier fade-out can be seen again.
        if (visible) view.alpha = 1f
        return
    }

    if (visible) {
        // The view is made visible before animating so the fade-in can be seen, and the fade
        // starts from the current alpha.
        view.visibility = View.VISIBLE
        view.animate()
            .apply { offset?.let { setStartDelay(it.toLong()) } }
            .alpha(1f)
            .setDuration(duration.toLong())
            .start()
    } else {
        // Visibility is not changed here; FadeEndAction runs only after the fade to 0 completes.
        view.animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .withEndAction(FadeEndAction(view))
            .start()
    }
}

/**
 * Turns uniform auto-sizing on with the library's default size range, or off to return to a fixed
 * text size.
 */
fun TextView.setAutoSizeText(enabled: Boolean) {
    val type = if (enabled) TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM else TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, type)
}

interface ViewEventListener {
    fun onEvent()
}

interface OnPageSelectedListener {
    fun onPageSelected(position: Int)
}

/**
 * Marker type with no members; TabTrackingAction stores its holder as this type.
 */
interface OnTabChangedListener

/**
 * Marker type with no members; ScrollForwarder stores its listener as this type.
 */
interface OnScrolledListener
