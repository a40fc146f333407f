package app.basket

import app.account.AuthStateSource
import app.data.Converter
import app.data.handleAuthErrorSingle
import app.data.mapApiErrors
import app.product.model.BasketOrderDetailBusinessModel
import app.store.basket.BasketProductCountBusinessModel
import app.store.basket.L2StoreBasketResultBusinessModel
import app.store.basket.L2StoreBasketsResultBusinessModel
import io.reactivex.rxjava3.core.Single
import store.basket.StoreBasketDataManager

/**
 * The store basket ("buy in store") data: the remote, the member's auth state and the mappers of
 * the basket, its result and its product count (app.mapper.storebasket.StoreBasketResultMapper
 * with type 0 for the count). Built by app.injection.ModuleProvider (factory 4); the cart presenter
 * reads the product count through it.
 */
class StoreBasketRepository(
    val remote: StoreBasketRemote,
    val devicesDataManager: AuthStateSource,
    val basketMapper: Converter<Any, Any>,
    val resultMapper: Converter<Any, Any>,
    val countMapper: Converter<Any, Any>
) : StoreBasketDataManager<BasketOrderDetailBusinessModel, BasketProductCountBusinessModel,
        L2StoreBasketResultBusinessModel, L2StoreBasketsResultBusinessModel> {

    /**
     * The product count of the basket of [igaListId], mapped by the count mapper. On an
     * unauthorized answer the session is refreshed and the call is made once more.
     */
    override fun fetchProductsCount(igaListId: String): Single<BasketProductCountBusinessModel> =
        fetchProductsCount(igaListId, true)

    private fun fetchProductsCount(igaListId: String, retryEnabled: Boolean): Single<BasketProductCountBusinessModel> =
        remote.spaApi.getProductsCount(remote.regionInfo.region, remote.regionInfo.locale, igaListId, true)
            .mapApiErrors(remote.errorMapper)
            .map { countMapper.convert(it) as BasketProductCountBusinessModel }
            .handleAuthErrorSingle(devicesDataManager, retryEnabled) {
                fetchProductsCount(igaListId, false)
            }
}
