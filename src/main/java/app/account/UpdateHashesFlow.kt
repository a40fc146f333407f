/*
 * Builds the Single that moves the account to a new login hash, and optionally a new device hash,
 * taken from the pair's first and second values. It first updates the login hash on the server
 * under the stored device hash, retrying through RetryHashUpdateOnError. It then runs migrate,
 * fetches an access token with the chosen hashes and stores them through DeviceAuthStoreLambda.
 */
package app.account

import app.prefs.ReadableAccountPreferences
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Lambda

class UpdateHashesFlow(
    val owner: AccountRepository,
    val accountInfo: ReadableAccountPreferences,
    val forceUpdate: Boolean,
) : Lambda<Single<Any>>(1), (Pair<String, String>?) -> Single<Any> {

    override fun invoke(pair: Pair<String, String>?): Single<Any> {
        // The stored device hash, the stored login hash and the pair must all be non-null, or
        // invoke throws before any request is built.
        val existingDeviceHash = accountInfo.deviceHash!!
        val existingLoginHash = accountInfo.loginHash!!
        val newLoginHash = pair!!.first

        // Without a forced update the current device hash is kept.
        val newDeviceHash = if (forceUpdate) pair.second else existingDeviceHash

        // defer makes migrate run only after the update, or its retry, completes; without it,
        // migrate would be called while the chain is being assembled.
        return owner.repository.updateLoginHash(
            existingDeviceHash,
            newLoginHash,
            existingLoginHash
        )
        .onErrorResumeNext(
            RetryHashUpdateOnError(owner, newLoginHash, newDeviceHash)
        )
        .andThen(Completable.defer { owner.migrate(newLoginHash) })
        .andThen(
            owner.repository.getAccessToken(
                newDeviceHash,
                newLoginHash
            )
        )
        .map(
            DeviceAuthStoreLambda(
                owner,
                newLoginHash,
                newDeviceHash
            )
        )
    }
}
