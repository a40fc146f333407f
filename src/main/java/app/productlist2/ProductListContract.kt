package app.productlist2

import storeselection.StoreSelectionKey

/**
 * Implementers read only the arguments they need and may reject a null one.
 */
interface ProductListContract {
    val stateSubject: bt.a_2<ProductTabList>
    fun update(productTabList: ProductTabList?, filterFragment: FilterFragment?, catalogL3List: ProductCatalogL3List?, storeSelectionKey: StoreSelectionKey?)
}
