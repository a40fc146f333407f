/*
 * Does the same local-first lookup as MessageLoader, but reads the news file. Pages fetched
 * remotely are zipped with the FCM token and last-fetched value and handed to SaveMessageAction.
 */
package app.message

import com.quamenix.data.message.entity.LocalMessages
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import java.io.FileNotFoundException
import java.io.FileReader

class NewsLoader(private val owner: MessageRepository<Any?>, private val sinceMessageId: String?,
    private val sinceTimeStamp: Int?, private val limit: Int?) : (Boolean) -> Any? {
    override fun invoke(shouldUseLocal: Boolean): Any? {
        // stored page first; fetch and store only when none is found
        val local = if (shouldUseLocal) {
            val gson = owner.newsLocal.gson
            val newsFile = owner.newsLocal.newsFile
            try {
                val message =  FileReader(newsFile).use { reader ->
                    val messageList = gson.fromJson(reader, LocalMessages::class.java)
                    if (sinceMessageId != null && sinceTimeStamp != null) {
                        // A stored news page is found only when both its since id and its since
                        // timestamp equal the requested ones.
                        messageList.messageList.firstOrNull { localMessage -> localMessage.sinceMessageId == sinceMessageId && localMessage.sinceTimeStamp == sinceTimeStamp }?.message
                    } else {
                        messageList.messageList.firstOrNull()?.message
                    }
                }
                message
            } catch (e: JsonIOException) {
                null
            } catch (e: JsonSyntaxException) {
                null
            } catch (e: FileNotFoundException) {
                // A missing news file means nothing is stored yet, so the lookup falls back to a
                // remote fetch.
                null
            }
        } else {
            null
        }
        // A stored page is emitted as is, with no remote call.
        return if (local != null) {
            Single.just(local)
        } else {
            // Unlike MessageLoader, this passes 1 as the last argument, and the triple goes to
            // SaveMessageAction rather than LocalMessageUpdater.
            Singles.zip(
                owner.remote.fetchMessages(sinceMessageId, sinceTimeStamp, limit, 1),
                owner.commonPreferencesDataManager.observeFcmToken(),
                owner.commonPreferencesDataManager.observeLastFetched())
                .flatMap(SaveMessageAction(owner, sinceMessageId, sinceTimeStamp))
        }
    }
}
