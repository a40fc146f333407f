/*
 * Permission listener that, when accepted, opens the system location source settings screen from
 * the given fragment; denial and dismissal do nothing.
 */
package app.storeselect

import android.content.Intent
import android.provider.Settings
import permission.PermissionFragment

class LocationSettingsCallback( val fragment: StoreSelectionFragment) : PermissionFragment.Listener {

  override fun onAccepted() {
    fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
  }

  override fun onDenied() {
  }

  override fun onDismiss() {
  }
}
