/*
 * Declares what the news and message screens drive: CMS banner, news and message streams,
 * refreshing read ids, marking items read, and paging on from an optional last id and limit.
 */
package messages

import app.catalogue.content.CmsBusinessModelMap

import app.account.presenter.StreamsHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap



interface NewsMessageUseCase : StreamsHolder {
    fun observeCmsContents(): Observable<CmsBusinessModelMap>

    fun observeNews(): ObservableMap<*, *>

    fun observeMessages(): ObservableMap<*, *>

    fun refreshMessages()

    fun fetchBanner()

    /**
     * The callback, last id and limit all default to null.
     */
    fun loadMoreMessages(function: (() -> Unit)? = null, lastId: String? = null, limit: Int? = null)

    fun refreshNews()

    fun markNewsRead(newsId: String)

    fun markMessageRead(messageId: String)

    fun loadMoreNews(function: (() -> Unit)? = null, lastId: String? = null, limit: Int? = null)

}
