package com.quamenix.data.common

/**
 * A failed call to the SPA (BFF) API.
 * @param httpStatus the HTTP status of the answer
 * @param errorCode the SPA error code from the error body, null when the body had none
 * @param cause the HTTP failure the answer came with, if any
 */
class SpaException(
    val httpStatus: Int,
    val errorCode: Int?,
    cause: Throwable?
) : RuntimeException("SPA error $errorCode (HTTP $httpStatus)", cause) {

    val code: Int get() = httpStatus
    val statusCode: Int get() = httpStatus
    val id: Int? get() = errorCode
}
