/*
 * Builds the ranking screen's tabs from the gender taxonomy and ignores update's arguments. Each
 * gender list from getGenderTaxonomy becomes a ProductTabList with one item per gender, where both
 * id and genderId are the gender id, and selectedId is the selected gender's id. Each result is
 * pushed to stateSubject. The subscription goes into disposables, and each call to update adds
 * another one.
 */
package app.productlist2

import app.error.BaseErrorViewModel
import app.onboarding.CallbackAdapter
import storeselection.StoreSelectionKey
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ProductRankingListViewModel(
    productRankingListUseCase: SearchRepository2
) : BaseErrorViewModel(productRankingListUseCase),
    ProductListContract {
    override fun update(
        productTabList: ProductTabList?,
        filterFragment: FilterFragment?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    ) {
        val genderTaxonomy = productRankingListUseCase.getGenderTaxonomy()
        val toTabList =
            CallbackAdapter(
                        { genders: Any? -> genders as List<SearchRepository2.Gender>
                    val tabItems =
                        ArrayList<ProductTabList.Item>(
                            genders.size
                        )
                    for (gender in genders) {
                        val genderId = gender.genderId
                        tabItems.add(
                            ProductTabList.Item(
                                id = genderId,

                            tabName = gender.name,
                            genderId = genderId))
                    }

                    // Throws NoSuchElementException when no gender is selected
                    val selectedGender =
                        genders.first { candidate -> candidate.selected }
                    // Example: genders [A selected=false, B selected=true] give two items in that
                    // order, with selectedId set to B's genderId.
                    val tabList =
                        ProductTabList(
                            title = null,

                            items = tabItems,

                            selectedId = selectedGender.genderId
                        )
                    tabList
                }, 25
            )
        // Each taxonomy emission yields one tab list, built by toTabList.
        val tabListStream = ObservableMap(genderTaxonomy) { toTabList.apply(it) as ProductTabList }
        tabListStream.subscribeBy(onNext = { tabList: ProductTabList -> stateSubject.onNext(tabList) }).addTo(disposables)
    }

    /**
     * Kept as a property so that update can reach the repository after construction.
     */
    val productRankingListUseCase: SearchRepository2 =
        productRankingListUseCase

    override val stateSubject: BehaviorSubject<ProductTabList> = BehaviorSubject.create()
}
