/*
 * Passes each Boolean it is called with, unchanged, to the view model's showSearchResultSubject.
 */
package app.productlist2

class FavoriteFlagHandler(val viewModel : ProductListBaseViewModel)
    : (Boolean) -> Unit {

    override fun invoke(favorite: Boolean) {
        viewModel.showSearchResultSubject.onNext(favorite)
    }
}
