/*
 * Groups cart items under an optional title with a priority, and as a plain class compares by
 * identity.
 */
package app.cart

class CartSection(
        val title: String?,
        val priority: Int,
        val items: List<CartItem>
)
