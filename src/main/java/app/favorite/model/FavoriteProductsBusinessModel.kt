/*
 * Holds favorite totals and the product list; filterNamedProducts drops any product whose name is
 * null.
 */
package app.favorite.model

data class FavoriteProductsBusinessModel(


    /**
     * お気に入り商品合計
     */
    val totalCount: Int,

    /**
     * 未同期お気に入り商品合計
     */
    val unsyncedTotal: Int,

    /**
     * お気に入り商品一覧
     */

    val products : List<FavoriteProductItemBusinessModel>
) {

    val productsView: List<FavoriteProductItemBusinessModel> = products

    /**
     * Keeps the list order, and returns an empty list when no product has a name.
     */
    fun filterNamedProducts(): List<FavoriteProductItemBusinessModel> {
        return productsView.filter { it.name != null }
    }
}
