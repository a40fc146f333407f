/*
 * Wraps a single non-null deviceId string annotated with the deviceId key.
 */
package payment

import json.StoreIdLookupAnnotation

data class PaymentAccountType(
    @StoreIdLookupAnnotation("deviceId") val deviceId: String
)
