/*
 * Implementations receive screen inputs through update, all of them nullable, and publish tabs on
 * stateSubject, which tabList exposes as a plain Observable.
 */
package app.productlist2

import storeselection.StoreSelectionKey
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

interface ProductListContract {
    val stateSubject: BehaviorSubject<ProductTabList>

    /** The tabs to show (stateSubject). */
    val tabList: Observable<ProductTabList> get() = stateSubject
    fun update(productTabList: ProductTabList?, filterFragment: FilterFragment?, catalogL3List: ProductCatalogL3List?, storeSelectionKey: StoreSelectionKey?)
}
