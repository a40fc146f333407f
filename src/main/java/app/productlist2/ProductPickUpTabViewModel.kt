/*
 * Builds gender tabs for the product pickup screen by pairing each gender list emitted by
 * observeCurrentStore with a product page from the pickup source, and pushes results into
 * stateSubject. update needs a non-null pickupList, and each call adds a new subscription to
 * disposables.
 */
package app.productlist2

import app.error.BaseErrorViewModel
import app.filter.section.GenderNode
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import storeselection.StoreSelectionKey

class ProductPickUpTabViewModel(productPickupListUseCase: ProductFeedSource) :
    BaseErrorViewModel(productPickupListUseCase), ProductListContract {

    private val pickupListUseCase = productPickupListUseCase
    /**
     * BehaviorSubject replays the latest tab list to each new subscriber.
     */
    override val stateSubject = BehaviorSubject.create<ProductTabList>()

    override fun update(
        tabList: ProductTabList?,
        pickupList: ProductPickupList?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    ) {
        pickupList ?: throw IllegalArgumentException("In ProductPickUpTabViewModel, pickupList must not be null")
        // The request is the same for every gender list: page -1 of the pickup source.
        val fetchSelectedGenderId = { genders: List<GenderNode> ->
            pickupListUseCase.getProductPage(-1).toObservable()
        }
        pickupListUseCase.observeCurrentStore().flatMap { genders ->
            fetchSelectedGenderId(genders).map { selectedGenderId -> Pair(genders, selectedGenderId) }
        }.map { (genders, selectedGenderId) ->
            val tabs = genders.map { gender ->
                ProductTabList.Item(
                    id = gender.id,
                    tabName = gender.name,
                    genderId = gender.id,
                    category = "ProductPickUp"
                )
            }
            // A selected id of -1 falls back to the first gender's id, so an empty gender list
            // throws NoSuchElementException here.
            val selectedId =
                if (selectedGenderId != null && selectedGenderId == -1) genders.first().id else selectedGenderId
            // the tab list cannot be resolved from this data, so the mapping always fails
            throw NullPointerException()
        }.subscribeBy(onNext = {
            stateSubject.onNext(it)
        }).addTo(disposables)
    }
}
