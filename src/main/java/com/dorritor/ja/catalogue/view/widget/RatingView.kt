/*
 * Compound star-rating widget. The constructor inflates a stars layout into this LinearLayout. Two
 * static helpers then write a rating into its RatingBar and a parenthesised count into its count
 * text. The helpers look children up by id on each call, so they work only after inflation.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.dorritor.ja.catalogue.ext.setRatingCompat
import com.dorritor.kr.catalogue.R

class RatingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_rating_stars, this, true)
    }

    companion object {

        @JvmStatic
        fun setRating(view: RatingView, rating: Float) {
            view.findViewById<RatingBar>(R.id.ratingBar).setRatingCompat(rating)
        }

        @JvmStatic
        fun setRatingsCount(view: RatingView, ratingsCount: String) {
            // Any count containing "+", or parsing above 999, shows "(999+)". For example "1200"
            // gives "(999+)" and "42" gives "(42)". Non-numeric text without "+" leaves the text
            // unchanged.
            if (ratingsCount.contains("+")) {
                view.findViewById<TextView>(R.id.ratingsCountText).setText("(999+)")
            } else {
                ratingsCount.toIntOrNull()?.let {
                    if (it > 999) {
                        view.findViewById<TextView>(R.id.ratingsCountText).setText("(999+)")
                    } else {
                        view.findViewById<TextView>(R.id.ratingsCountText).setText("(${ratingsCount})")
                    }
                }
            }
        }
    }
}
