/*
 * Passes each Boolean it is called with to the view model's booleanBinding through s.
 */
package app.filter.ui

class BooleanBindingSetter(private val viewModel: CardListViewModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.booleanBinding.s(it)
    }
}
