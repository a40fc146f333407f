/*
 * Result holding an open id, a parameter, a success flag and error text.
 */
package app.payment

data class DPayResult(
    val openID: String = "",
    val specifiedParameter: String = "",
    val success: Boolean = false,
    val errorMessage: String? = null
)
