package app.account

import io.reactivex.rxjava3.core.Single

/**
 * Fetches the devices for the given hashes, runs [SaveMemberId] on success
 * and maps the result to an [AccountRepository.AuthResult]
 */
class SaveHashesAndAuthorize(private val repository: AccountRepository) : (Pair<String, String>) -> Single<AccountRepository.AuthResult> {
    
    override fun invoke(hashes: Pair<String, String>): Single<AccountRepository.AuthResult> {
        val (deviceHash, loginHash) = hashes
        
        // fetchDevices takes the login hash first, so the pair's order is swapped here. The member
        // id is saved before mapping.
        return repository.devicesApi.fetchDevices(loginHash, deviceHash)
            .map(DevicesResultExtractor)
            .doOnSuccess(SaveMemberId(repository))
            .map(AuthResultMapper(hashes))
    }
}
