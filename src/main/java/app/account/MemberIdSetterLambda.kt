/*
 * Copies the member id from a device-auth result into the repository through saveMemberId.
 */
package app.account

import com.quamenix.data.devices.entity.DevicesAuthResult
import kotlin.jvm.internal.Lambda

class MemberIdSetterLambda(
    val owner: AccountRepository
) : Lambda<Unit>(1), (DevicesAuthResult) -> Unit {

    override fun invoke(devicesAuthResult: DevicesAuthResult) {
        val memberId = devicesAuthResult.memberId
        owner.saveMemberId(memberId)
    }
}
