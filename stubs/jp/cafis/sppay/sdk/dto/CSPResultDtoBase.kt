// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the fields that
// every API result carries. A failed call leaves its status, message and error code here.
package jp.cafis.sppay.sdk.dto

open class CSPResultDtoBase {
    /** The service's status code ("200" on success). */
    var statusCode: String = ""

    /** The message shown for a failure; null on success. */
    var errorMessage: String? = null

    /** The SDK's error code for a failure (e.g. "E000001"); empty on success. */
    var developmentMessage: String = ""

    /** Further detail about a failure. */
    var moreInfo: String? = null
}
