/*
 * A function on a nullable Void that ignores its argument and does nothing.
 */
package app.fulfillment

object NoOpVoidFunction : Function1<Void?, Unit> {
    override fun invoke(unused: Void?) {
    }
}
