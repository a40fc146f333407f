/*
 * Stores a freshly fetched message page, then decides whether to publish it as the newest message
 * and record its delivery data in preferences. The input triple carries the page, the client id
 * and the last saved delivery timestamp. A failed file write skips both the publishing and the
 * saves. In every case, the returned Single emits the same message after the chosen Completable
 * finishes.
 */
package app.message

import com.google.gson.JsonIOException
import com.quamenix.data.message.entity.LocalMessage
import com.quamenix.data.message.entity.LocalMessages
import com.quamenix.data.message.entity.Message
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete

class LocalMessageUpdater(private val owner: MessageRepository<Any?>, private val sinceMessageId: String?, private val sinceTimeStamp: Int?) : (Triple<Message, String, Long>) -> Single<Message> {
    override fun invoke(triple: Triple<Message, String, Long>): Single<Message> {
        val (message, clientId, lastDeliveryTimestamp) = triple
        // The client id is applied before the page is written, so the stored copy carries it.
        MessageRepository.updateDeviceToken(owner, message, clientId)
        if (sinceMessageId == null && sinceTimeStamp == null) {
            // resetList is set only when neither since value is given.
            message.resetList = true
        }
        val deliveryDatetime = lastDeliveryTimestamp
        val status: Boolean
        val gson = owner.messageLocal.gson
        val messageFile = owner.messageLocal.messageFile
        // a paged load appends to the stored pages, a first load starts a new list
        status = try {
            // The stored file is read and extended when either since value is set; with neither
            // set, the file restarts with this page alone.
            val ids = if (sinceMessageId != null || sinceTimeStamp != null) {
                // FileNotFoundException is an IOException, so a paged load made before any file
                // exists writes nothing and sets status to false.
                FileReader(messageFile).use { reader -> gson.fromJson(reader, LocalMessages::class.java) }
            } else {
                LocalMessages(ArrayList())
            }
            // Each page is kept with the since values that requested it, and MessageLoader later
            // matches on those same values.
            ids.messageList.add(LocalMessage(sinceMessageId, sinceTimeStamp, message))
            FileWriter(messageFile, false).use { writer -> gson.toJson(ids, writer) }
            true
        } catch (e: IOException) {
            false
        } catch (e: JsonIOException) {
            false
        }
        return (if (status) {
            // This is the delivery time of the page's first item, or 0 when the page has no items.
            val timestamp = message.result.items?.firstOrNull()?.deliveryDatetime ?: 0L
            val dataManager = owner.commonPreferencesDataManager
            // A saved time that is nonzero and at or after the first item's only clears the flag;
            // e.g. with a first item at 4000, a saved 5000 clears the flag, while a saved 0 or
            // 3000 takes the else branch.
            if (deliveryDatetime != 0.toLong() && deliveryDatetime >= timestamp) {
                dataManager.saveNotificationFlag(false)
            } else {
                val latest = message.result.items?.firstOrNull()
                // Publishes a copy trimmed to the first item, leaving the stored page whole.
                if (latest != null) owner.latestMessageSubject.onNext(owner.messageMapper.convert(message.copy(result = message.result.copy(items = listOf(latest)))))
                // The saves run in order: delivery time, update time, flag, then last id. An error
                // stops the chain and is turned into completion, so the later saves are skipped
                // but the message is still emitted.
                CompletableOnErrorComplete(Completable.concatArray(
                        dataManager.saveLastMessageDeliveryTime(message.result.items?.firstOrNull()?.deliveryDatetime),
                        dataManager.saveUpdatedAt(System.currentTimeMillis()),
                        dataManager.saveNotificationFlag(false),
                        dataManager.saveLastMessageId(message.result.items?.firstOrNull()?.id ?: "")), Functions.alwaysTrue())
            }
        } else {
            // After a failed write, nothing is published or saved.
            Completable.complete()
        }).andThen<Message>(Single.just(message))
    }
}
