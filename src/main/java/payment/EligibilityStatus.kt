/*
 * Eligibility states whose annotated keys match their constant names. The empty companion object
 * allows extension functions to be declared on the type.
 */
package payment

import json.StoreIdLookupAnnotation

enum class EligibilityStatus {
    @StoreIdLookupAnnotation("ELIGIBLE")
    ELIGIBLE,

    @StoreIdLookupAnnotation("ELIGIBLE_WITHOUT_UQPAY_MEMBER")
    ELIGIBLE_WITHOUT_UQPAY_MEMBER,

    @StoreIdLookupAnnotation("INELIGIBLE")
    INELIGIBLE,

    @StoreIdLookupAnnotation("DISABLE")
    DISABLE;

    companion object
}
