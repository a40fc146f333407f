/*
 * Holds the method names that the page callbacks use, as constants.
 */
package app.webauth

abstract class ApiMethod {
    companion object {
        const val GET_ACCOUNT_ACCESS_TOKEN = "getAccountAccessToken"
        const val GET_USER = "getUser"
    }
}
