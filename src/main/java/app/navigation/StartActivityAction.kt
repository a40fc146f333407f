/*
 * Wraps an Intent as a zero-argument action that starts it from the navigator's activity each time
 * it is invoked.
 */
package app.navigation

import android.content.Intent

class StartActivityAction constructor(
        private val navigator: Navigator,
        private val intent: Intent
) : Function0<Unit> {
    override operator fun invoke() {
        navigator.activity.startActivity(intent)
    }
}
