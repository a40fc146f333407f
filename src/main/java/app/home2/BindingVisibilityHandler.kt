/*
 * Forwards each Boolean it receives, unchanged, to owner.visibility.s.
 */
package app.home2

class BindingVisibilityHandler(private val owner: OrderStatusContent) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        owner.visibility.s(visible)
    }
}
