/*
 * Activity callback that ignores its argument and does nothing.
 */
package app.config

import android.app.Activity
import kotlin.jvm.functions.Function1

object ActivityNoOpFirst : Function1<Activity, Unit> {
  override fun invoke(it: Activity) {}
}
