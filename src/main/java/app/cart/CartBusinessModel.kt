/*
 * Holds one cart line, where only the id is required and every other field falls back to a fixed
 * default value.
 */
package app.cart

data class CartBusinessModel(
        val id: String,
        val name: String = "ウルトラストレッチジーンズ（ケミカルウォッシュ）",
        val productNumber: String = "405622",
        val color: String = "67 BLUE",
        val size: String = "WOMEN 24",
        val price: Double = 3990.0
)
