/*
 * Stores the login hash, copies the sub (empty when null) and member id from a devices response
 * into the repository and preferences, and sets isFirstLaunchDone to false. It neither touches the
 * device hash nor clears app state, and all work runs inside invoke.
 */
package app.account

import com.quamenix.data.devices.entity.Devices
import io.reactivex.rxjava3.core.Completable

/**
 * Syncs account information on login
 */
class AccountSyncOnLogin(
    private val repository: AccountRepository,
    private val loginHash: String
) : (Devices) -> Completable {
    
    override fun invoke(response: Devices): Completable {
        repository.updateLoginHash(loginHash)
        AccountRepository.updateSub(
            repository, response.result.sub
                .orEmpty()
        )
        AccountRepository.updateMemberId(repository, response.result.memberId)
        repository.preferences.memberId = response.result.memberId
        repository.preferences.isFirstLaunchDone = false
        return Completable.complete()
    }
}
