package app.catalogue

import app.account.presenter.StreamsHolder
import es.l_2
import ps.g0_2

interface CatalogueUseCase : StreamsHolder {

    fun refresh()

    /**
     * The implementation returns the product list for productId with favorite flags applied.
     */
    fun observeProducts(productId: String): g0_2<*, *>

    fun observeBooleanFlag(): l_2<Boolean>
}
