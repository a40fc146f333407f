/*
 * View model for a list screen that is given a ProductCatalogL3List. update only checks that the
 * list is present and throws IllegalArgumentException when it is null, ignoring the other
 * arguments. Its stateSubject starts empty, and nothing here emits to it.
 */
package app.productlist2

import app.config.FeatureFlagsConfiguration
import app.error.BaseErrorViewModel
import app.payment2.ServiceHelpers
import storeselection.StoreSelectionKey
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductCatalogL3ListViewModel(
    val productListUseCase: ProductRepository,
    featureFlagsConfiguration: FeatureFlagsConfiguration
) : BaseErrorViewModel(productListUseCase), ProductListContract, StringProvider {
    override fun update(
        productTabList: ProductTabList?, filterFragment: FilterFragment?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    ) {
        if (catalogL3List == null) {
            throw IllegalArgumentException("In ProductCatalogL3ListViewModel, catalogL3List must not be null")
        }
    }

    override val stateSubject: BehaviorSubject<ProductTabList> = BehaviorSubject.create()
    /**
     * observeValue is created through ServiceHelpers and is not emitted to in this class.
     */
    override val observeValue: PublishSubject<String> = ServiceHelpers.createPublishSubject("create()")
}
