/*
 * Writes each received count into the view model's observable count field.
 */
package cart

class CountBindingCallback(private val viewModel: CartViewModel) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        viewModel.count.set(count)
    }
}
