/*
 * Token response whose fields carry snake_case keys; only expiredIn, read under expires_in, may be
 * null.
 */
package payment

import json.StoreIdLookupAnnotation

data class DocomoTokenResponse(
        @StoreIdLookupAnnotation("access_token") val accessToken: String ,
        @StoreIdLookupAnnotation("token_type") val tokenType: String ,
        @StoreIdLookupAnnotation("expires_in") val expiredIn: Int? ,
        @StoreIdLookupAnnotation("scope") val scope: String ,
        @StoreIdLookupAnnotation("id_token") val idToken: String
)
