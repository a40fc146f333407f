/*
 * Two bank kinds, annotated with the keys "1" and "2".
 */
package payment

import json.StoreIdLookupAnnotation

enum class BankType {
    @StoreIdLookupAnnotation("1")
    MEGABANK,
    @StoreIdLookupAnnotation("2")
    LOCALBANK
}
