/*
 * Wraps a nullable EligibilityStatus read under the eligibilityStatus key.
 */
package payment

import json.StoreIdLookupAnnotation

data class MigrationEligibleResult(
        @StoreIdLookupAnnotation("eligibilityStatus") val eligibilityStatus: EligibilityStatus?
)
