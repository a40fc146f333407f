/*
 * On any error, emits to purchaseHistoryCached the mapped result of
 * toPurchaseHistoryItemResult(null) and ignores the throwable itself.
 */
package app.product

import app.data.transform

class RecommendationErrorHandler(val repository: ProductRepositoryImpl<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any>) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        repository.purchaseHistoryCached.onNext(repository.recentlyViewedMapper.transform(repository.toPurchaseHistoryItemResult(null)))
    }
}
