/*
 * Saves the login hash, emits and saves the device hash on the repository, then returns the
 * Devices result for the next step.
 */
package app.account

import com.quamenix.data.devices.entity.Devices
import kotlin.jvm.internal.Lambda

class DeviceAuthStoreLambda(
    val owner: AccountRepository,
    val loginHash: String?,
    val deviceHash: String,
) : Lambda<Any>(1), (Devices) -> Any {

    override fun invoke(devices: Devices): Any {
        owner.setLoginHash(loginHash)
        owner.deviceHashSubject.onNext(deviceHash)
        owner.preferences.saveDeviceHash(deviceHash)
        return devices.result
    }
}
