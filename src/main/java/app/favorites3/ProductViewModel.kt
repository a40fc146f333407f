package app.favorites3

import app.account.presenter.BaseViewModel
import app.config.InstanceHolder
import app.config.NetworkStateObserver
import app.favorite.FavoriteDataManager
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.filter.model.ProductListBusinessModel
import app.filter.section.KeywordSuggestionModel
import app.filter.section.ProductFacets
import app.filter.section.ProductListTarget
import app.product.ProductDataManager
import app.product3.ProductMaterialBusinessModel
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PdpBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.store.product.StoreListProductBusinessModel
import bt.b_2
import es.l_2
import es.q_2
import ps.b0_2
import ps.z0_2

/**
 * Favorite state for a product comes from getProduct, which combines productDataManager's product
 * with favoritesDataManager's favorites. fetchProduct reports completion through
 * getProductCompleted.
 */
class ProductViewModel(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    networkStateObserver: NetworkStateObserver,
    private val productDataManager: ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel,
        ProductListBusinessModel, KeywordSuggestionModel, ProductFacets, ProductListTarget,
        CollectionProductBusinessModel, StoreListProductBusinessModel, NextProductBusinessModel,
        PdpBannerBusinessModel, ProductPickupBusinessModel>,
    private val favoritesDataManager: FavoriteDataManager<FavoriteAllBusinessModel, FavoriteProductsBusinessModel>
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), FavoriteDataSource {

    private val productCompletedSubject = b_2.create<InstanceHolder>()
    
    /**
     * Callers receive productCompletedSubject through hide(), not the subject itself, so only this
     * class emits on it.
     */
    override fun getProductCompleted(): b0_2<InstanceHolder> {
        return productCompletedSubject.hide()
    }
    
    /**
     * InstanceHolder goes out from the callback given to e on the fetch stream. The subscription
     * is handed to subscribeWithErrorHandling.
     */
    override fun fetchProduct(productId: String, priceGroupSequence: String) {
        subscribeWithErrorHandling(
            productDataManager.fetchProduct(productId, priceGroupSequence)
                .e { productCompletedSubject.g(InstanceHolder) }
        )
    }

    /**
     * Passes both observed streams and an OrderStatusDetailContent built from OrderStatusContent
     * and 0 to l_2.y.
     */
    override fun getProduct(): z0_2<ProductBusinessModel> {
        return l_2.y(
            productDataManager.observeProduct(),
            favoritesDataManager.observeFavorites(),
            OrderStatusDetailContent(OrderStatusContent, 0))
    }

}
