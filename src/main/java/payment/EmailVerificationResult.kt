/*
 * Wraps a single non-null Boolean read under the emailVerified key.
 */
package payment

import json.StoreIdLookupAnnotation

data class EmailVerificationResult(
        @StoreIdLookupAnnotation("emailVerified") val emailVerified: Boolean
)
