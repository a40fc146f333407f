/*
 * Copies an AuthResult into the repository: the member id and device hash go to preferences, the
 * device hash as optionalValue, and the sub and login hash go through repository updates.
 */
package app.account

/**
 * Applies account result to the repository and its preferences
 */
class ApplyAccountResult(private val repository: AccountRepository) : (AccountRepository.AuthResult) -> Unit {
    
    override fun invoke(result: AccountRepository.AuthResult) {
        repository.preferences.memberId = result.memberId
        AccountRepository.updateSub(repository, result.sub)
        repository.preferences.optionalValue = result.deviceHash
        repository.updateLoginHash(result.loginHash)
    }
}
