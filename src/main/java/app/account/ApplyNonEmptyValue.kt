/*
 * Caches a string only when it is non-empty, but signals readiness on readySubject either way.
 */
package app.account

/**
 * Applies non-empty value to cache
 */
class ApplyNonEmptyValue(private val repository: AccountRepository) : (String) -> Unit {
    
    override fun invoke(value: String) {
        if (value.isNotEmpty()) {
            repository.cachedValue = value
        }
        repository.readySubject.onNext(true)
    }
}
