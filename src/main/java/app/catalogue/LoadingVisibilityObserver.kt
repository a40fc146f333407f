/*
 * On false, sets the view model's error flag and emits a retry event; true does nothing.
 */
package app.catalogue

import app.config.InstanceHolder

class LoadingVisibilityObserver(private val viewModel: CatalogueViewModel) : (Any?) -> Unit {

    override fun invoke(isLoading: Any?) {
        // A null or non-Boolean value makes this cast throw.
        if ((isLoading as Boolean).not()) {
            viewModel.errorField.set(true)
            viewModel.retrySubject.onNext(InstanceHolder)
        }
    }
}
