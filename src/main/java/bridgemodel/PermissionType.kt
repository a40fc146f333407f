package bridgemodel

import android.Manifest
import android.os.Build

/**
 * The permissions the Dart side asks about by name ("camera" is CAMERA). [permission] holds the
 * runtime permissions to request; an empty list means there is nothing to request.
 */
enum class PermissionType(val permission: List<String>) {
    CAMERA(listOf(Manifest.permission.CAMERA)),
    // POST_NOTIFICATIONS is a runtime permission only from API 33.
    NOTIFICATION(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
    ),
    LOCATION(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)),
    // From API 31 fine location is granted only when asked together with coarse location.
    FINE_LOCATION(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)),
    // Tells the user that location was denied; nothing is requested.
    FINE_LOCATION_DENIED(emptyList()),
}
