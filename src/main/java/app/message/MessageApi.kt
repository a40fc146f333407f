package app.message

import bt.b_2
import ls.c_2
import ls.l_2
import ps.b0_2
import qs.h_2
import qs.j_2

/**
 * News and messages have parallel post, fetch and lookup calls with separate stores; unsentStore,
 * clientId and messageIdSubject have no news counterpart.
 */
interface MessageApi<MessageT> {
    fun postNews(textFieldValue: String, regionName: String, visibleWithoutPush: Boolean): l_2
    fun postMessage(textFieldValue: String, regionName: String, visibleWithoutPush: Boolean): l_2
    fun fetchNews(sinceNewsId: String?, sinceTimeStamp: Int?, limit: Int?, forceRefresh: Boolean): l_2
    fun fetchMessages(sinceMessageId: String?, sinceTimeStamp: Int?, limit: Int?, forceRefresh: Boolean): l_2

    val newsStore: b0_2
    val messageStore: b0_2
    val unsentStore: b0_2
    val clientId: String
    val messageIdSubject: b_2<String>

    /**
     * LoadUnreadSupplier always calls this with foreground set to false.
     */
    fun loadMessages(foreground: Boolean): l_2
    fun observeNews(): h_2
    fun observeMessages(): h_2
    fun getNewsById(newsId: String): c_2
    fun getMessageById(messageId: String): c_2
    fun observeMessage(messageId: String): j_2
}
