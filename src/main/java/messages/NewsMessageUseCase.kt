package messages

import app.catalogue.content.CmsBusinessModelMap

import app.account.presenter.StreamsHolder

import es.l_2

import ps.g0_2

interface NewsMessageUseCase : StreamsHolder {
    fun observeCmsContents(): l_2<CmsBusinessModelMap>

    fun observeNews(): g0_2<*, *>

    fun observeMessages(): g0_2<*, *>

    fun refreshMessages()

    fun fetchBanner()

    /**
     * Every argument defaults to null. lastId and limit go to the data layer as given, and
     * function is run from the load call's callback.
     */
    fun loadMoreMessages(function: (() -> Unit)? = null, lastId: String? = null, limit: Int? = null)

    fun refreshNews()

    fun markNewsRead(newsId: String)

    fun markMessageRead(messageId: String)

    fun loadMoreNews(function: (() -> Unit)? = null, lastId: String? = null, limit: Int? = null)

}
