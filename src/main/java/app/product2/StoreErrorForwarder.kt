/*
 * Error callback that casts the error to Throwable and emits it as an ordinary item on
 * searchStoreErrorSubject.
 */
package app.product2

internal class StoreErrorForwarder
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>) : (Any) -> Unit {
    override fun invoke(error: Any) {
        repository.searchStoreErrorSubject.onNext(error as Throwable)
    }
}
