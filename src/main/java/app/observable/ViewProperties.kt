package app.observable

import android.view.View

/**
 * Lets a View's delegated property call invalidate() whenever its value changes.
 */
fun View.invalidatingProperty(value: Any?) = InvalidatingValue(value) { invalidate() }
