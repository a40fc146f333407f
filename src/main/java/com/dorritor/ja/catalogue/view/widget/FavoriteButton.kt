/*
 * A Lottie animation view used as a favorite toggle that shows its state by jumping to a frame:
 * the last frame when favorite and enabled, and frame 0 otherwise. Every state change re-runs
 * updateFrame, including loading a new composition, since maxFrame depends on the loaded
 * composition.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.dorritor.ja.catalogue.ext.dpToPxInt
import com.dorritor.kr.catalogue.R

class FavoriteButton(context: Context, attrs: AttributeSet?) :
    LottieAnimationView(context, attrs, 0) {

    /**
     * These initializers run before init because they are declared above it; moving them below
     * init would overwrite the values read from the styled attributes.
     */
    private var isFavorite: Boolean = false
    private var isEnabledState: Boolean = true
    private var animateOnAttach: Boolean = false

    fun updateFrame() {
        when {
            !isEnabledState ->
                frame = DEFAULT_FRAME
            isFavorite ->
                frame = maxFrame.toInt()
            else ->
                frame = DEFAULT_FRAME
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FavoriteButton,
            0, 0
        ).apply {
            try {
                // Goes through the favorite setter, so the frame is applied immediately.
                favorite = getBoolean(1, false)
                animateOnAttach = getBoolean(0, false)
                recycle()
            } catch (ignore: Exception) {
                //ignore
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animateOnAttach) {
            val sizeToWidthAnimation = 16.dpToPxInt()
            // Posted so that it runs on a later turn of the UI message queue rather than during
            // attachment.
            post(TouchAreaExpander(this, sizeToWidthAnimation, 4))
        }
    }

    override fun setComposition(composition: LottieComposition) {
        super.setComposition(composition)
        updateFrame()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isEnabledState = enabled
        updateFrame()
    }

    var favorite: Boolean
        get() = isFavorite
        set(value) {
            isFavorite = value
            updateFrame()
        }

    companion object {
        private const val DEFAULT_FRAME = 0
    }
}
