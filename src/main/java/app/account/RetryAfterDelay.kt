package app.account

import io.reactivex.rxjava3.core.Single

/**
 * Maps each emitted value to a Single built from a callable on the repository
 */
class RetryAfterDelay(private val repository: AccountRepository) : (Long) -> Single<Any> {
    
    /**
     * The delay value is ignored. Each emission runs DeviceAuthStateCallable with 6.
     */
    override fun invoke(delay: Long): Single<Any> {
        return Single.fromCallable(DeviceAuthStateCallable(repository, 6))
    }
}
