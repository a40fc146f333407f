/*
 * Picks one account sync step from two flags and stored preferences, checked in order. A
 * login-hash change forces a full account sync. A device-hash change re-fetches devices and
 * applies them through AccountSyncOnDevices. A pending member-id retrieval re-fetches devices and
 * applies them through AccountSyncOnLogin. Otherwise nothing happens, and each branch logs its
 * choice under the same tag.
 */
package app.account

import io.reactivex.rxjava3.core.Completable

/**
 * Handles login hash synchronization
 */
class LoginHashSync(private val repository: AccountRepository) : (Pair<Boolean, Boolean>) -> Completable {
    
    override fun invoke(input: Pair<Boolean, Boolean>): Completable {
        val (needsLoginSync, needsDeviceSync) = input
        
        // Branch order sets precedence: when both flags are true, only the login sync runs.
        return when {
            needsLoginSync -> {
                val logger = timber.log.Timber.Forest
                logger.tag("EU::Account")
                logger.d("getSingle() hasLoginHashChanged true")
                repository.syncAccount(repository.preferences, force = true)
            }
            needsDeviceSync -> {
                val logger = timber.log.Timber.Forest
                logger.tag("EU::Account")
                logger.d("getSingle() hasDeviceHashChanged true")
                // When a preference hash exists or a version is set, resolveDeviceHash(null)
                // supplies the hash. Otherwise appState must hold one, or this throws.
                val deviceHash = if (repository.preferences.deviceHash != null) {
                    repository.resolveDeviceHash(null)
                } else if (repository.appState.isVersionSet()) {
                    repository.resolveDeviceHash(null)
                } else {
                    repository.appState.getDeviceHash()!!
                }
                
                // Both fetch branches need a stored login hash; if none is stored, the !! throws
                // before any request is made.
                val loginHash = repository.preferences.loginHash!!
                // The response is applied only after the fetch succeeds; a failed fetch reaches
                // the caller as an error from flatMapCompletable.
                repository.devicesApi.fetchDevices(loginHash, deviceHash)
                    .flatMapCompletable(
                        AccountSyncOnDevices(repository, deviceHash)
                    )
            }
            // Reached only when neither flag is set; both hashes must be in preferences, or the !!
            // throws.
            repository.preferences.isNecessaryRetrieveMemberId -> {
                val logger = timber.log.Timber.Forest
                logger.tag("EU::Account")
                logger.d("getSingle() getNecessaryRetrieveMemberId true")
                val deviceHash = repository.preferences.deviceHash!!
                val loginHash = repository.preferences.loginHash!!
                repository.devicesApi.fetchDevices(loginHash, deviceHash)
                    .flatMapCompletable(
                        AccountSyncOnLogin(repository, loginHash)
                    )
            }
            else -> {
                val logger = timber.log.Timber.Forest
                logger.tag("EU::Account")
                logger.d("getSingle() else ")
                // No flag set and no member id pending, so the step completes without work.
                Completable.complete()
            }
        }
    }
}
