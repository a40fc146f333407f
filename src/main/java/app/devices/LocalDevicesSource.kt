package app.devices

/** The order-status store under the package that app.di.AppServiceProvider imports it from. */
typealias LocalDevicesSource = devices.LocalDevicesSource
