package app.maintenance

/** MaintenanceModeActivity imports the maintenance fragment from here; it lives in app.ui.maintenance. */
typealias MaintenanceModeFragment = app.ui.maintenance.MaintenanceModeFragment
