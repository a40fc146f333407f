/*
 * Builds a device name from brand, model and manufacturer, joined by spaces.
 */
package app.account

import android.os.Build

class BuildDeviceNameProvider : DeviceNameProvider {

    override fun getDeviceName() = "${Build.BRAND} ${Build.MODEL} ${Build.MANUFACTURER}"
}
