/*
 * Groups a brand id, product SKU, support type and session id as plain strings.
 */
package app.product.model

data class GarmentSupportBusinessModel(
    val brandId: String,
    val productSku: String,
    val supportType: String,
    val sessionId: String
)
