/*
 * Maps authentication exception kinds to integer codes, with 99 standing for any other error.
 */
package onboarding

enum class AuthErrorCode(
    val code: Int
) {
    FirebaseAuthInvalidCredentialsException(1),
    FirebaseAuthException(2),
    FirebaseTooManyRequestsException(3),
    FirebaseApiNotAvailableException(4),
    Others(99)
}
