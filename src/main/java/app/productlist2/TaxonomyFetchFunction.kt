/*
 * Loads the taxonomy tree through the owner's product data manager, passes it to RemoteApi with
 * forceRefresh always false, and hands errors to IgnoreErrorHandler.
 */
package app.productlist2

import app.filter.section.TaxonomyBusinessModel
import io.reactivex.rxjava3.core.Single

class TaxonomyFetchFunction(val owner: SearchProductsViewModel) : Function1<Boolean, Single<Pair<List<TaxonomyBusinessModel>, Boolean>>> {
  private val forceRefresh: Boolean = false
  override fun invoke(p1: Boolean): Single<Pair<List<TaxonomyBusinessModel>, Boolean>> =
      with(owner) {
    productDataManager.observeTaxonomyTree()
        .flatMap(RemoteApi(this, forceRefresh))
        .onErrorResumeNext(IgnoreErrorHandler)
  }
}
