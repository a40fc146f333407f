/*
 * Returns a Single of a message page for the given since values, and tries the local message file
 * first when allowed. A stored page must match both since values; when either is null, the first
 * stored page is taken instead. Read errors or no match fall through to a remote fetch. The
 * fetched page is zipped with the FCM token and last-fetched value and passed to
 * LocalMessageUpdater, which stores it.
 */
package app.message

import com.quamenix.data.message.entity.LocalMessages
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import java.io.FileNotFoundException
import java.io.FileReader

class MessageLoader(private val owner: MessageRepository<Any?>, private val sinceMessageId: String?,
    private val sinceTimeStamp: Int?, private val limit: Int?) : (Boolean) -> Any? {
    override fun invoke(shouldUseLocal: Boolean): Any? {
        // stored page first; fetch and store only when none is found
        val local = if (shouldUseLocal) {
            val gson = owner.messageLocal.gson
            val messageFile = owner.messageLocal.messageFile
            try {
                val message =  FileReader(messageFile).use { reader ->
                    val messageList = gson.fromJson(reader, LocalMessages::class.java)
                    // With only one since value set, this falls to the first stored entry, which a
                    // first load writes as its fresh list's only page.
                    if (sinceMessageId != null && sinceTimeStamp != null) {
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
                null
            }
        } else {
            null
        }
        // A stored page is emitted directly, with no remote call and no preference updates.
        return if (local != null) {
            Single.just(local)
        } else {
            // The FCM token and last-fetched values become the second and third fields of the triple
            // passed to LocalMessageUpdater.
            Singles.zip(
                owner.remote.fetchMessages(sinceMessageId, sinceTimeStamp, limit, 2),
                owner.commonPreferencesDataManager.observeFcmToken(),
                owner.commonPreferencesDataManager.observeLastFetched())
                .flatMap(LocalMessageUpdater(owner, sinceMessageId, sinceTimeStamp))
        }
    }
}
