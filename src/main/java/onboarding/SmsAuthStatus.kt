/*
 * Lists the two SMS authentication states, OK and BLOCKED.
 */
package onboarding

enum class SmsAuthStatus {
    OK, BLOCKED
}
