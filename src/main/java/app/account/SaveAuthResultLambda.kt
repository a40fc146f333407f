/*
 * Saves the member id, updates user settings with it and stores sub from a device-auth result. A
 * null sub is saved as an empty string.
 */
package app.account

import com.quamenix.data.devices.entity.DevicesAuthResult
import kotlin.jvm.internal.Lambda

class SaveAuthResultLambda(
    val owner: AccountRepository
) : Lambda<Unit>(1), (DevicesAuthResult) -> Unit {

    override fun invoke(result: DevicesAuthResult) {
        val memberId = result.memberId
        owner.saveMemberId(memberId)
        owner.userSettings.updateUser(result.memberId)
        owner.saveSub(result.sub.orEmpty())
    }
}
