/*
 * Declares what the catalogue view models call: a refresh step, a mapped product stream for one
 * product id, and a boolean stream.
 */
package app.catalogue

import app.account.presenter.StreamsHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

interface CatalogueUseCase : StreamsHolder {

    fun refresh()

    fun observeProducts(productId: String): ObservableMap<*, *>

    fun observeBooleanFlag(): Observable<Boolean>
}
