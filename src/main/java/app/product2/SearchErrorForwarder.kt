/*
 * Error callback that casts the error to Throwable and emits it as an ordinary item on
 * filteredStoreErrorSubject.
 */
package app.product2

internal class SearchErrorForwarder
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>) : (Any) -> Unit {
    override fun invoke(error: Any) {
        repository.filteredStoreErrorSubject.onNext(error as Throwable)
    }
}
