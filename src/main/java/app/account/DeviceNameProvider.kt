/*
 * Abstracts where the device's name string comes from.
 */
package app.account

interface DeviceNameProvider {
    fun getDeviceName(): String
}
