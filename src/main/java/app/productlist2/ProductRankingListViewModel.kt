package app.productlist2

import app.error.BaseErrorViewModel
import app.onboarding.CallbackAdapter
import storeselection.StoreSelectionKey

class ProductRankingListViewModel(
    productRankingListUseCase: SearchRepository2
) : BaseErrorViewModel(productRankingListUseCase),
    ProductListContract {
    /**
     * All arguments are ignored. Each call builds a new chain from getGenderTaxonomy and adds it
     * to disposables.
     */
    override fun update(
        productTabList: ProductTabList?,
        filterFragment: FilterFragment?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    ) {
        val genderTaxonomy = productRankingListUseCase.getGenderTaxonomy()
        val toTabList =
            CallbackAdapter(
                        { genders: List<SearchRepository2.Gender> ->
                    val tabItems =
                        ArrayList<ProductTabList.Item>(
                            genders.size
                        )
                    // One tab per gender, in the given order. Both the tab id and genderId are the
                    // gender's id.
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
                    // selectedId is the first selected gender. For example, genders A (not
                    // selected) and B (selected) give tabs [A, B] with selectedId B.
                    val tabList =
                        ProductTabList(
                            title = null,

                            items = tabItems,

                            selectedId = selectedGender.genderId
                        )
                    tabList
                }, 25
            )
        val tabListStream = ps.g0_2(genderTaxonomy, toTabList)
        // Each mapped tab list is passed to stateSubject.
        ws.a_2.b(
            ws.f_2.i(tabListStream, null, null, { tabList: ProductTabList -> stateSubject.g(tabList) }, 3),
            disposables
        )
    }

    val productRankingListUseCase: SearchRepository2 =
        productRankingListUseCase

    override val stateSubject: bt.a_2<ProductTabList> = bt.a_2.z()
}
