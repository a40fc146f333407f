/*
 * Pairs a product id with its price group, both non-null strings.
 */
package app.catalogue.content

data class ProductIdWithPriceGroup(val productId: String, val priceGroup: String)
