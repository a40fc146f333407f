/*
 * Handles an error from a login-hash update. Errors that isRetryableAuthError accepts are retried
 * by running updateHashes with the new login and device hashes, and its value is dropped. All
 * other errors are rethrown unchanged.
 */
package app.account

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Lambda

class RetryHashUpdateOnError(
    val owner2: AccountRepository,
    val newLoginHash: String,
    val newDeviceHash: String,
) : Lambda<Completable>(1), (Throwable) -> Completable {

    override fun invoke(ex: Throwable): Completable =
        when {
            owner2.isRetryableAuthError(false, ex) -> owner2.updateHashes(
                Single.just(
                    Pair(
                        newLoginHash,
                        newDeviceHash
                    )
                )
            ).ignoreElement()

            else -> Completable.error(ex)
        }
}
