package app.productlist2

/**
 * Receives whether the search of the view model's key has results, and shows the empty state when
 * it has none.
 */
class ProductListResetHandler(private val viewModel: SearchViewModel) : (Boolean) -> Unit {
    override fun invoke(hasResults: Boolean) {
        viewModel.isEmptyState.set(!hasResults)
    }
}
