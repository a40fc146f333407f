/*
 * Answers one of seven account queries, picked by branch, each time call runs. It returns a stored
 * hash or the member id, or a Boolean telling whether the device name or derived login hash
 * differs from what is stored.
 */
package app.account

import java.util.concurrent.Callable
import kotlin.Pair

class DeviceAuthStateCallable(val owner: AccountRepository, val branch: Int) : Callable<Any> {

    override fun call(): Any = when(branch) {
        0 -> owner.userSettings.deviceHashValue
        1 -> {
            // memberId is read only after localPreferences has been cleared.
            owner.localPreferences.clear()
            owner.userSettings.memberId
        }
        2 -> {
            val deviceName = owner.deviceInfo.getDeviceName()
            // True only when the name is non-empty and differs from the stored device hash value.
            deviceName.length != 0 && deviceName != owner.userSettings.deviceHashValue
        }
        3 -> owner.userSettings.memberId
        4 -> {
            val loginHash0 = owner.getLoginHash(null)
            loginHash0.length != 0 && loginHash0 != owner.userSettings.loginHashValue
        }
        5 -> {
            val deviceName = owner.deviceInfo.getDeviceName()
            // getLoginHash receives the device name here, whereas branch 4 passes null.
            Pair(deviceName, owner.getLoginHash(deviceName))
        }
        else -> owner.userSettings.loginHashValue
    }
}
