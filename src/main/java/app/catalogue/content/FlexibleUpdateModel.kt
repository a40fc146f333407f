/*
 * Bundles a Play Core update manager with the update info it reported, so both travel as one
 * value.
 */
package app.catalogue.content

import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager

data class FlexibleUpdateModel(
  val appUpdateManager: UpdateManager,
  val appUpdateInfo: UpdateInfo
)
