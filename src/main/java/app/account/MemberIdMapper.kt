/*
 * Returns the member id of an AuthResult unchanged, for use as a map function.
 */
package app.account

/**
 * Extracts memberId from AuthResult
 */
object MemberIdMapper : (AccountRepository.AuthResult) -> String {
    
    override fun invoke(result: AccountRepository.AuthResult): String {
        return result.memberId
    }
}
