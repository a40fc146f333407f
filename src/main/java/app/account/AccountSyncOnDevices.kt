/*
 * Handles a devices response by storing the login hash, publishing and persisting the device hash
 * when one is found, and copying the response's sub and member id into the repository and
 * preferences. It then clears the app state. All work runs inside invoke, so the returned
 * Completable has already completed.
 */
package app.account

import com.quamenix.data.devices.entity.Devices
import io.reactivex.rxjava3.core.Completable

/**
 * Syncs account information on devices response
 */
class AccountSyncOnDevices(
    private val repository: AccountRepository,
    private val loginHash: String
) : (Devices) -> Completable {
    
    override fun invoke(response: Devices): Completable {
        val appState = repository.appState
        // The preference hash wins; appState is read only when preferences hold none, and a null
        // result skips the publish and store steps below.
        val deviceHash =
            repository.preferences.deviceHash ?: appState.getDeviceHash()
        
        repository.updateLoginHash(loginHash)
        
        if (deviceHash != null) {
            repository.hashSubject.onNext(deviceHash)
            repository.hashStore.storeDeviceHash(deviceHash)
        }
        
        // A null sub is stored as an empty string.
        AccountRepository.updateSub(
            repository, response.result.sub
                .orEmpty()
        )
        AccountRepository.updateMemberId(repository, response.result.memberId)
        repository.preferences.memberId = response.result.memberId
        repository.preferences.isFirstLaunchDone = false
        // Clearing comes last, after the device hash has already been read from appState above.
        appState.clearAll()
        return Completable.complete()
    }
}
