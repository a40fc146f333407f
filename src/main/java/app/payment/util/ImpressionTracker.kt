package app.payment.util

import android.app.Activity

/** Screen helpers of the payment registration forms. */
object ImpressionTracker {
    /** Closes the soft keyboard of [activity]. */
    fun hideKeyboard(activity: Activity) = app.util.hideKeyboard(activity)
}
