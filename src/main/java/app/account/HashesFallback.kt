package app.account

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Saves the given hashes again when the error is retryable, otherwise passes the error on
 */
class HashesFallback(
    private val repository: AccountRepository,
    private val hashes: Pair<String, String>
) : (Throwable) -> Completable {
    
    /**
     * Only retryable errors save the same hashes again. Other errors are passed on unchanged.
     */
    override fun invoke(error: Throwable): Completable {
        return if (AccountRepository.isRetryable(true, error)) {
            Completable.fromSingle(repository.saveHashes(Single.just(hashes.first to hashes.second)))
        } else {
            Completable.error(error)
        }
    }
}
