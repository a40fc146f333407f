/*
 * Holds the per-product favorite selection state and turns taps into add or remove favorite calls.
 * ColorSizeListBuilder fills product, pendingColorItems and colorItems, then emits
 * loadCompletedSubject. toggleFavorite flips one size or pld item's flag in colorItems, updates
 * the button and calls FavoriteListActions. It also stores the state before the toggle and the
 * code it used in favorite and sizeName, which trackWishlistEvent reads, so tracking must follow a
 * toggle. Error states from the favorite list actions are forwarded on errorSubject.
 */
package app.favorites3

import analytics.AnalyticsTracker2
import analytics.BelnolixSink
import android.view.View
import app.account.presenter.CollectionProductIds
import app.account.presenter.NetworkState
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.favorites.FavoriteListActions
import app.product.model.ProductBusinessModel
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.view.widget.FavoriteButton
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class FavoriteSelectionPresenter(
    val useCase: FavoriteDataSource,
    private val favoriteListUseCase: FavoriteListActions,
    private val firebaseAnalyticsManager: AnalyticsTracker2,
    private val belnolixDataCollectionManager: BelnolixSink,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseErrorViewModel(useCase) {
    
    /**
     * Filled by ColorSizeListBuilder with one entry per color that has at least one size;
     * toggleFavorite looks items up here by equality.
     */
    val colorItems = ArrayList<TorraNoItem>()
    
    val loadCompletedSubject = PublishSubject.create<InstanceHolder>()
    
    val selectionSubject = PublishSubject.create<InstanceHolder>()
    
    val favoriteChangedSubject = PublishSubject.create<InstanceHolder>()

    /**
     * Set by ColorSizeListBuilder from the SKU-sorted product; add and remove calls are skipped
     * while it is null.
     */
    var product: ProductBusinessModel? = null
    
    private var sizeName: String? = null
    
    /**
     * Favorite state of the last toggled item before the toggle, so true means it was just
     * removed.
     */
    private var favorite = false
    
    /**
     * Color list cached across product emissions; ColorSizeListBuilder rebuilds it only while it
     * is empty.
     */
    val pendingColorItems = ArrayList<FavoriteColorItem>()

    val errorSubject = PublishSubject.create<NetworkState>()
    
    /**
     * Each error state is converted with toErrorData and re-emitted on errorSubject on the main
     * thread; the subscription ends with disposables.
     */
    init {
        favoriteListUseCase.errorStates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                errorSubject.onNext(it.toErrorData())
            }
            .addTo(disposables)
    }
    
    /**
     * Nothing happens unless colorItem is in colorItems, sizeItem is in that color's size list,
     * and view is a FavoriteButton.
     */
    fun toggleFavorite(view: View, colorItem: FavoriteColorItem, sizeItem: FavoriteSizeAndPldItem) {
        colorItems.indexOfFirst { it.color == colorItem }
            .takeIf { it >= 0 }
            ?.let { colorIndex ->
                colorItems[colorIndex].sizeList.indexOfFirst { it == sizeItem }
                    .takeIf { it >= 0 }
                    ?.let { sizeIndex ->
                        (view as? FavoriteButton)
                            ?.let { favoriteButton ->
                                colorItems[colorIndex].sizeList[sizeIndex].let {
                                    // When the item has a pld, the pld's flag is the one that
                                    // counts; a missing pld reads as not favorite.
                                    val isFavorite = if (it.hasPld) {
                                        it.pld?.isFavorite ?: false
                                    } else {
                                        it.isFavorite
                                    }
                                    favorite = isFavorite
                                    if (it.hasPld) {
                                        it.pld?.isFavorite = isFavorite.not()
                                    } else {
                                        it.isFavorite = isFavorite.not()
                                    }
                                    // The button shows the new state, and the animation plays only
                                    // when the item becomes a favorite.
                                    if (isFavorite.not()) {
                                        favoriteButton.favorite = true
                                        favoriteButton.playAnimation()
                                    } else {
                                        favoriteButton.favorite = false
                                    }
                                    // When the item has a pld, the pld code takes the place of the
                                    // size code and is sent as sizeCode, with pldCode null.
                                    sizeName = if (sizeItem.hasPld) {
                                        sizeItem.pld?.code
                                    } else {
                                        sizeItem.code
                                    }
                                    // The local flag and the button are already flipped here, even
                                    // when this check skips the add or remove call.
                                    if (product != null && sizeName.isNotNullOrEmpty()) {
                                        if (favorite) {
                                            val product = product
                                            favoriteListUseCase.apply {
                                                removeFavorite(
                                                    CollectionProductIds(
                                                        l1Id = product?.l1Id
                                                            .orEmpty(),
                                                        colorCode = colorItem.code,
                                                        sizeCode = sizeName,
                                                        pldCode = null,
                                                        l2Id = sizeItem.l2Id,
                                                        isRepresentative = false,
                                                        productId = product?.productId
                                                    )

                                                )
                                            }
                                        } else {
                                            favoriteListUseCase.apply {
                                                addFavoriteProduct(
                                                    productId = product?.productId.orEmpty(),
                                                    productName = product?.name.orEmpty(),
                                                    l1Id = product?.l1Id.orEmpty(),
                                                    colorCode = colorItem.code,
                                                    pldCode = null,
                                                    l2Id = sizeItem.l2Id,
                                                    sizeCode = sizeName,
                                                    isRepresented = false
                                                )
                                            }
                                        }
                                        // Emitted only after an add or remove call was made.
                                        favoriteChangedSubject.onNext(InstanceHolder)
                                    }
                                }
                            }
                    }
            }
    }
    
    /**
     * Reports the result of the last toggleFavorite call, so call it after toggleFavorite;
     * favorite decides between a removal event and an addition event.
     */
    fun trackWishlistEvent(
        favAction: String? = null,
        unfavAction: String? = null,
        favLabel: String?
    ) {
        if (favorite) {
            favAction?.let {
                // A removal sends only favAction tagged as a removal; unfavAction and favLabel are
                // not used on this path.
                belnolixDataCollectionManager.send(
                    it,
                    "wishlistremove_op",
                    product?.productId
                )
            }
        } else {
            favAction?.let {
                belnolixDataCollectionManager.send(
                    it,
                    "wishlist_op",
                    product?.productId
                )
            }
            // The add-to-wishlist analytics event needs a size or pld code; without one, only the
            // event sent above goes out.
            if (!sizeName.isNullOrBlank()) {
                // Price falls back from the first SKU's promo price to its base price, then
                // representativePrice, then 0.0. For example, a null promo price and a base price
                // of 1990 send 1990.0 as both price arguments. After SizeSortMapper, the first SKU
                // is the first in skuCode order.
                val price = product?.skus?.get(0)?.pricePromo
                    ?: product?.skus?.get(0)?.priceBase
                    ?: product?.representativePrice ?: 0.0
                firebaseAnalyticsManager.logAddToWishlist(
                    sizeName ?: "",
                    product?.name ?: "",
                    price.toDouble(),
                    price.toDouble(),
                    favLabel,
                    unfavAction)
            }
        }
    }

}
