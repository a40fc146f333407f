/*
 * Makes the image invisible, keeping its layout space, once an animation ends; onAnimationEnd also
 * runs after a cancel.
 */
package app.search.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class ImageHideListener(val imageView: ImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        imageView.visibility = View.INVISIBLE
    }
}
