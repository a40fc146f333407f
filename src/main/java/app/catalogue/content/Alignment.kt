/*
 * Maps each alignment keyword to its Android Gravity value: start, center or end.
 */
package app.catalogue.content

import android.view.Gravity

enum class Alignment(val alignment: String, val gravity : Int) {
    LEFT("left", Gravity.START),
    CENTER("center", Gravity.CENTER),
    RIGHT("right", Gravity.END);

    companion object {
    }
}
