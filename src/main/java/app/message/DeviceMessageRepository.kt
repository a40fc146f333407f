/*
 * Calls a remote messaging API through Retrofit to register a device token, update a device's
 * channel hash and fetch messages. Every call fills the region and locale path segments from the
 * RegionInfo given at construction, and leaves httpFailure at its default of true. Both
 * Completable calls pass errors through mapSpaErrors with the shared ErrorMapper. The message
 * fetch goes through logAndMapErrors and then turns the response body into a Message.
 */
package app.message

import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.logAndMapErrors
import app.data.mapSpaErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.message.entity.Message
import com.quamenix.data.message.entity.MessageResult
import com.quamenix.data.message.entity.UpdateDeviceHashBody
import com.quamenix.data.message.entity.UpdateDeviceInfoBody
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap

class DeviceMessageRepository(
    private val api: MessageApi,
    private val apiParameter: RegionInfo,
    private val handler: ErrorMapper
) :
    MessageRemote {

    interface MessageApi {

        /**
         * Sends the hash body with PUT; the Completable completes or fails with no payload.
         */
        @PUT("{region}/api/native-app/v5/{locale}/messages/devices/hash")
        fun updateDeviceHash(
            @Path("region") regionPath: String,
            @Path("locale") localePath: String,
            @Body setDeviceHashBody: UpdateDeviceHashBody,
            @Query("httpFailure") httpFailure: Boolean = true
        ): Completable

        @POST("{region}/api/native-app/v5/{locale}/messages/devices/token")
        fun updateDeviceToken(
            @Path("region") regionPath: String,
            @Path("locale") localePath: String,
            @Body setDeviceTokenBody: UpdateDeviceInfoBody,
            @Query("httpFailure") httpFailure: Boolean = true
        ): Completable

        @GET("{region}/api/native-app/v5/{locale}/messages")
        fun getMessages(
            @Path("region") regionPath: String,
            @Path("locale") localePath: String,
            @Query("sinceMessageId") sinceMessageId: String? = null,
            @Query("sinceTimestamp") sinceTimestamp: Int? = null,
            @Query("limit") limit: Int? = null,
            @Query("httpFailure") httpFailure: Boolean = true,
            @Query("deliverySegmentId") deliverySegmentId: Int? = null
        ): Single<Result<SPAResponseT<MessageResult>>>
    }

    /**
     * Sends the hash, name and token together in one body with POST to the token endpoint.
     */
    override fun registerDevice(
        deviceHash: String,
        deviceName: String,
        deviceToken: String
    ): Completable =
        api.updateDeviceToken(
            apiParameter.region, apiParameter.locale,
            UpdateDeviceInfoBody(deviceHash, deviceName, deviceToken)
        ).mapSpaErrors(handler)

    /**
     * The arguments arrive as channel then hash, but the body is built with the hash first and the
     * channel UID second.
     */
    override fun updateChannel(
        channelUid: String,
        deviceHash: String
    ) = api.updateDeviceHash(
        apiParameter.region, apiParameter.locale,
        UpdateDeviceHashBody(deviceHash, channelUid)
    ).mapSpaErrors(handler)


    /**
     * Every filter is optional; a null filter means that parameter is omitted from the request.
     */
    override fun fetchMessages(
        sinceMessageId: String?,
        sinceTimestamp: Int?,
        limit: Int?,
        deliverySegmentId: Int?
    ): SingleFlatMap<*, Message> {

        // The flat-map operator is built directly around the error-mapped Single, with the lambda
        // below as its mapper.
        return SingleFlatMap(
            api.getMessages(
                regionPath = apiParameter.region,
                localePath = apiParameter.locale,
                sinceMessageId = sinceMessageId,
                sinceTimestamp = sinceTimestamp,
                limit = limit,
                deliverySegmentId = deliverySegmentId
            ).logAndMapErrors(handler)
        ) {
            // The mapped value may be null, so a missing body or status becomes an empty string;
            // for example, a null body yields Message("", MessageResult()).
            val status = it?.status.orEmpty()
            // A missing result falls back to a default MessageResult, so Message never receives a
            // null result.
            val result = it?.result ?: MessageResult()
            Single.just(Message(status, result))
        }
    }
}
