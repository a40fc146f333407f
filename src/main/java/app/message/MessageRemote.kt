package app.message

import com.quamenix.data.message.entity.Message
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The message backend's device and message calls; DeviceMessageRepository implements it over
 * Retrofit.
 */
interface MessageRemote {
    /**
     * Registers the FCM token of this device under the account's device hash.
     */
    fun registerDevice(deviceHash: String, deviceName: String, deviceToken: String): Completable

    /**
     * Moves the device's message channel to the given device hash.
     */
    fun updateChannel(channelUid: String, deviceHash: String): Completable

    /**
     * One page of messages; null filters are left out of the request. deliverySegmentId picks
     * messages or news.
     */
    fun fetchMessages(
        sinceMessageId: String?,
        sinceTimestamp: Int?,
        limit: Int?,
        deliverySegmentId: Int?
    ): Single<Message>
}
