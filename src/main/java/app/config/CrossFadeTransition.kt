/*
 * A Glide transition that cross-fades from what the ImageView currently shows to the newly loaded
 * drawable over 400 ms, and can start the fade after a delay.
 */
package app.config

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

/**
 * CrossFadeTransition
 * 表示中のDrawableから新しいDrawableへクロスフェードするトランジション
 * ## Usage
 * CrossFadeTransition() or CrossFadeTransition(durationMs)
 */
class CrossFadeTransition() : com.bumptech.glide.request.transition.Transition<Drawable> {

    /**
     * @param durationMs トランジション開始までの遅延（ミリ秒）
     */
    constructor(durationMs: Long) : this() {
        this.durationMs = durationMs
    }

    /**
     * Long.MIN_VALUE, like any value of zero or below, makes the fade start immediately.
     */
    private var durationMs = Long.MIN_VALUE

    override fun transition(current: Drawable, adapter: com.bumptech.glide.request.transition.Transition.ViewAdapter): Boolean {
        // The adapter must be an ImageViewTarget whose view is an ImageView, or these casts fail.
        val target = adapter as com.bumptech.glide.request.target.ImageViewTarget<*>

        val previousDrawable = (target.view as ImageView).drawable ?: ColorDrawable(Color.TRANSPARENT)
        val td = TransitionDrawable(arrayOf(previousDrawable, current)).apply {
            isCrossFadeEnabled = true
        }
        if (durationMs > 0) Handler(Looper.getMainLooper()).postDelayed(
            {
                td.startTransition(400)
            }, durationMs
        )
        else td.startTransition(400)
        (target.view as ImageView).setImageDrawable(td)
        // Returning true tells Glide that the transition has already set the drawable on the view.
        return true
    }

}
