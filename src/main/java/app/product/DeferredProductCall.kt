/*
 * Defers building category data until call() runs, then returns whatever
 * repository.buildCategoryData gives.
 */
package app.product

import java.util.concurrent.Callable

/**
 * 商品情報取得を呼び出すクラス
 * @param repository: レポジトリクラス
 * @param categoryId: 取得するカテゴリID
 */
class DeferredProductCall(
    val repository: ProductRepositoryImpl<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any>,
    val categoryId: Int?,
    val orientation: Int?,
    val paginationCount: Int?) : Callable<Any?> {

    override fun call(): Any? {
        // The three stored values pass through unchanged, and the fourth argument is always null.
        return repository.buildCategoryData(categoryId,orientation,paginationCount,null)
    }
}
