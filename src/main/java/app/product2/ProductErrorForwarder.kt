/*
 * Error callback that casts the error to Throwable and emits it as an ordinary item on
 * storeInventoryErrorSubject.
 */
package app.product2

internal class ProductErrorForwarder
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>) : (Any) -> Unit {
    override fun invoke(error: Any) {
        repository.storeInventoryErrorSubject.onNext(error as Throwable)
    }
}
