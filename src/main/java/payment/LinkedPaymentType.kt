/*
 * Payment link holding a code, an optional openId and an optional device id.
 */
package payment

import json.StoreIdLookupAnnotation

data class LinkedPaymentType private constructor(
        @StoreIdLookupAnnotation("appPaymentCode") val code: String,
        @StoreIdLookupAnnotation("openId") val openId: String?,
        @StoreIdLookupAnnotation("deviceId") val deviceId: String?
) {
    /**
     * The primary constructor is private, so construction from outside goes through this one,
     * which passes null for openId.
     */
    constructor(code: String, deviceId: String?) : this(code, null, deviceId)
}
