/*
 * Keeps the tab list given to update in tabSubject, which stateSubject, and so tabList, return. A
 * null tab list throws IllegalArgumentException, and the other arguments are ignored.
 */
package app.productlist2

import androidx.lifecycle.ViewModel
import storeselection.StoreSelectionKey
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ProductCategoryTabViewModel : ViewModel(), ProductListContract {
    override val stateSubject: BehaviorSubject<ProductTabList>
        get() {
            return tabSubject
        }

    override fun update(
        productTabList: ProductTabList?,
        filterFragment: FilterFragment?,
        catalogL3List:ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    ) {
        if (productTabList == null) {
            throw IllegalArgumentException("In ProductCategoryTabViewModel, tabList must not be null")
        }
        tabSubject.onNext(productTabList)
    }


    /**
     * As a BehaviorSubject, it gives a late subscriber the latest tab list.
     */
    val tabSubject = BehaviorSubject.create<ProductTabList>()
}
