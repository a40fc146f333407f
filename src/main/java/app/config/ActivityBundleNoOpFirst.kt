/*
 * Callback taking an activity and optional bundle that does nothing.
 */
package app.config

import android.app.Activity
import android.os.Bundle
import kotlin.jvm.functions.Function2

object ActivityBundleNoOpFirst : Function2<Activity, Bundle?, Unit> {
  override fun invoke(activity: Activity, bundle: Bundle?) {}
}
