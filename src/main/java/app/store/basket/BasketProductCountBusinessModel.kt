/*
 * Groups three integer counts into one immutable value compared field by field.
 */
package app.store.basket

data class BasketProductCountBusinessModel(
    val ec: Int,
    val store: Int,
    val guest: Int
)
