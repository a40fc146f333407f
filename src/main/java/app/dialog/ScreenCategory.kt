package app.dialog

import bridgemodel.PermissionType

/**
 * The location dialogs a screen can show: GPS is off, location is to be asked (store list), or
 * location was denied. [permissionType] is what the permission dialog shows for it.
 */
enum class ScreenCategory(val permissionType: PermissionType) {
    LOCATION_GPS_OFF(PermissionType.LOCATION),
    LOCATION_STORE_LIST(PermissionType.LOCATION),
    LOCATION_DENIED(PermissionType.FINE_LOCATION_DENIED)
}
