package paging.adapter

import com.xwray.groupie.Item as AdapterItemBase

interface ViewHolderFactory<T> {

    fun getSpanCount(): Int

    fun createAdapter(item: T): AdapterItemBase<*>

    fun createAdapterFor(failure: PagingFailure): AdapterItemBase<*>

    /**
     * Nullable: a factory may provide no loading item. Every other adapter is required.
     */
    fun getLoadingAdapter(): AdapterItemBase<*>?

    fun getErrorAdapter(): AdapterItemBase<*>

    fun getNoDataAdapter(): AdapterItemBase<*>

    fun getFooterAdapter(): AdapterItemBase<*>
}
