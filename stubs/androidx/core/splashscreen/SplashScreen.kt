// Stand-in for androidx.core:core-splashscreen (not pinned in pom.xml): installSplashScreen with the
// library's signature. The app's themes declare no splash-screen attributes, so installing leaves
// the activity's theme as it is, as the library does when postSplashScreenTheme is absent.
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor(private val activity: Activity) {

    /** Keeps the splash screen on while the condition holds; with no splash shown, nothing to keep. */
    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
    }

    fun interface KeepOnScreenCondition {
        fun shouldKeepOnScreen(): Boolean
    }

    companion object {
        /** Installs the splash screen on this activity; call it before super.onCreate. */
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}
