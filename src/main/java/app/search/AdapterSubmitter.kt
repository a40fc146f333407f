/*
 * Forwards each paging status it receives to the product adapter, always passing true as
 * applyStatus's second argument.
 */
package app.search

import com.quamenix.design.paging.PagingAdapter
import app.productlist2.ProductItem2
import paging.adapter.PagingStatus

class AdapterSubmitter(
    private val adapter: PagingAdapter<ProductItem2>
) : Function1<PagingStatus, Unit> {
    override fun invoke(status: PagingStatus) {
        adapter.applyStatus(status, true)
    }
}
