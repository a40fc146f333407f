package app.productlist2

import storeselection.StoreSelectionKey
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Implementers read only the arguments they need and may reject a null one.
 */
interface ProductListContract {
    val stateSubject: BehaviorSubject<ProductTabList>
    fun update(productTabList: ProductTabList?, filterFragment: FilterFragment?, catalogL3List: ProductCatalogL3List?, storeSelectionKey: StoreSelectionKey?)
}
