package com.quamenix.data.common

/**
 * A failed call to the native-app API.
 * @param code the code from the error body, or the HTTP status when the body had none
 * @param id the detailed error id from the error body (for example "#C-0000-0401")
 * @param message the message from the error body
 * @param cause the HTTP failure the answer came with, if any
 */
class ApiException(
    val code: Int,
    val id: String?,
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause) {

    val status: Int get() = code
    val statusCode: Int get() = code
    val errorCode: Int get() = code
    val detailCode: String? get() = id
}
