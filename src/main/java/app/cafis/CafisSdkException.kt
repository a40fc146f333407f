package app.cafis

/**
 * A call that the CAFIS payment SDK refused.
 *
 * @param sdkMethod the SDK call, e.g. "CSPAccountDelete"
 * @param statusCode the service's status code
 * @param errorCode the SDK's error code (its development message), e.g. "E000404"
 * @param errorMessage the SDK's error message
 */
class CafisSdkException(
    val sdkMethod: String,
    val statusCode: String,
    val errorCode: String,
    val errorMessage: String?
) : Exception("$sdkMethod: $errorCode ${errorMessage ?: ""}")
