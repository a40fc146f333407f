/*
 * Ties each source key to a product style: user to HINT, official to BOOK.
 */
package app.catalogue.content

import app.product.model.ProductStyleType

enum class SourceType(val key: String?, val value: ProductStyleType) {
    USER("user", ProductStyleType.HINT),
    OFFICIAL("official", ProductStyleType.BOOK), ;

    companion object
}
