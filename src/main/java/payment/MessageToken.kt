/*
 * Holds a nullable sub and a nullable deviceToken, each under its own key.
 */
package payment

import json.StoreIdLookupAnnotation

data class MessageToken(
        @StoreIdLookupAnnotation("sub") val sub: String? ,
        @StoreIdLookupAnnotation("deviceToken") val deviceToken: String?
)
