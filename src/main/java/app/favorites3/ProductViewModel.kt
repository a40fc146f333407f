package app.favorites3

import app.account.presenter.BaseViewModel
import app.config.InstanceHolder
import app.config.NetworkStateObserver
import app.favorite.data.FavoriteDataManager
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
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableZip
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Favorite state for a product comes from getProduct, which combines productDataManager's product
 * with favoritesDataManager's favorites. fetchProduct reports completion through
 * getProductCompleted.
 */
class ProductViewModel(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    private val productDataManager: ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel,
        ProductListBusinessModel, KeywordSuggestionModel, ProductFacets, ProductListTarget,
        CollectionProductBusinessModel, StoreListProductBusinessModel, NextProductBusinessModel,
        PdpBannerBusinessModel, ProductPickupBusinessModel>,
    private val favoritesDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), FavoriteDataSource {

    private val productCompletedSubject = BehaviorSubject.create<InstanceHolder>()
    
    /**
     * Callers receive productCompletedSubject through hide(), not the subject itself, so only this
     * class emits on it. It keeps the last completion: the picker subscribes on the io scheduler,
     * which can come after a fast fetch has completed.
     */
    override fun getProductCompleted(): Observable<InstanceHolder> {
        return productCompletedSubject.hide()
    }
    
    /**
     * InstanceHolder goes out when the fetch completes. The subscription
     * is handed to subscribeWithErrorHandling.
     */
    override fun fetchProduct(productId: String, priceGroupSequence: String) {
        subscribeWithErrorHandling(
            productDataManager.fetchProductDetails(productId, priceGroupSequence)
                .doOnComplete { productCompletedSubject.onNext(InstanceHolder) }
        )
    }

    /**
     * Zips the observed product with the favourite ids; ProductFavoriteMapper marks the product's
     * favourite SKUs.
     */
    override fun getProduct(): Observable<ProductBusinessModel> {
        return Observable.zip(
            productDataManager.observeProductDetail(),
            favoritesDataManager.observeFavorites(),
            BiFunctionAdapter(ProductFavoriteMapper, 0))
    }

}
