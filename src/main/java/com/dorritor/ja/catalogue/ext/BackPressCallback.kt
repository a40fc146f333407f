package com.dorritor.ja.catalogue.ext

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

class BackPressCallback(
        private val activity: ComponentActivity,
        private val fallbackAction:(() -> Unit)?
    ) : OnBackPressedCallback(true)  {
    override fun handleOnBackPressed() {
        val totalActivities = activity.countActivities()

        // with only this activity left, run the fallback action instead of finishing
        if (totalActivities <= 1) {
            fallbackAction?.invoke()
        } else {
            activity.finish()
        }
    }
}
