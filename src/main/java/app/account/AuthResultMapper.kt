package app.account

import com.quamenix.data.devices.entity.DevicesAuthResult

/**
 * Converts the devices auth result, together with the hashes, to an AuthResult
 */
class AuthResultMapper(private val hashes: Pair<String, String>) : (DevicesAuthResult) -> AccountRepository.AuthResult {
    
    /**
     * The hashes pass through unchanged, and a null sub becomes an empty string.
     */
    override fun invoke(response: DevicesAuthResult): AccountRepository.AuthResult {
        return AccountRepository.AuthResult(
            hashes.first,
            hashes.second,
            response.memberId,
            response.sub.orEmpty()
        )
    }
}
