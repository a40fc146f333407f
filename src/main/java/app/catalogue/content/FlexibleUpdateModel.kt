package app.catalogue.content

import update.UpdateInfo
import update.UpdateManager

/**
 * Bundles an update manager with its update info as one value.
 */
data class FlexibleUpdateModel(
  val appUpdateManager: UpdateManager,
  val appUpdateInfo: UpdateInfo
)
