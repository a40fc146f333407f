package app.account

import com.quamenix.data.devices.entity.DevicesAuthResult

/**
 * Stores the member id of a sign-on result.
 */
class SaveMemberId(private val repository: AccountRepository) : (DevicesAuthResult) -> Unit {
    override fun invoke(result: DevicesAuthResult) {
        repository.saveMemberId(result.memberId)
    }
}
