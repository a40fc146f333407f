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
import es.b_2
import es.r_2
import ls.l_2
import qs.i_2
import sx.d_2
import vx.a_2
import vx.f_2
import vx.o_2
import vx.p_2
import vx.s
import vx.t_2

/**
 * Every call fills the {region} and {locale} path segments from apiParameter, so all requests
 * share its current region and locale.
 */
class DeviceMessageRepository(
    private val api: MessageApi,
    private val apiParameter: RegionInfo,
    private val handler: ErrorMapper
) :
    MessageRemote {

    interface MessageApi {

        @p_2("{region}/api/native-app/v5/{locale}/messages/devices/hash")
        fun updateDeviceHash(
            @s("region") regionPath: String,
            @s("locale") localePath: String,
            @a_2 setDeviceHashBody: UpdateDeviceHashBody,
            @t_2("httpFailure") httpFailure: Boolean = true
        ): b_2

        @o_2("{region}/api/native-app/v5/{locale}/messages/devices/token")
        fun updateDeviceToken(
            @s("region") regionPath: String,
            @s("locale") localePath: String,
            @a_2 setDeviceTokenBody: UpdateDeviceInfoBody,
            @t_2("httpFailure") httpFailure: Boolean = true
        ): b_2

        /**
         * Filters left null keep their null defaults; httpFailure defaults to true and no caller
         * here overrides it.
         */
        @f_2("{region}/api/native-app/v5/{locale}/messages")
        fun getMessages(
            @s("region") regionPath: String,
            @s("locale") localePath: String,
            @t_2("sinceMessageId") sinceMessageId: String? = null,
            @t_2("sinceTimestamp") sinceTimestamp: Int? = null,
            @t_2("limit") limit: Int? = null,
            @t_2("httpFailure") httpFailure: Boolean = true,
            @t_2("deliverySegmentId") deliverySegmentId: Int? = null
        ): r_2<d_2<SPAResponseT<MessageResult>>>
    }

    override fun registerDevice(
        deviceHash: String,
        deviceName: String,
        deviceToken: String
    ): l_2 =
        api.updateDeviceToken(
            apiParameter.region, apiParameter.locale,
            UpdateDeviceInfoBody(deviceHash, deviceName, deviceToken)
        ).mapSpaErrors(handler)

    /**
     * The body takes deviceHash first and channelUid second, the reverse of this method's
     * parameter order.
     */
    override fun updateChannel(
        channelUid: String,
        deviceHash: String
    ) = api.updateDeviceHash(
        apiParameter.region, apiParameter.locale,
        UpdateDeviceHashBody(deviceHash, channelUid)
    ).mapSpaErrors(handler)


    override fun fetchMessages(
        sinceMessageId: String?,
        sinceTimestamp: Int?,
        limit: Int?,
        deliverySegmentId: Int?
    ): i_2<*, Message> {

        // Named arguments are needed because deliverySegmentId comes after httpFailure; passing it
        // by position would overwrite httpFailure.
        return i_2(
            api.getMessages(
                regionPath = apiParameter.region,
                localePath = apiParameter.locale,
                sinceMessageId = sinceMessageId,
                sinceTimestamp = sinceTimestamp,
                limit = limit,
                deliverySegmentId = deliverySegmentId
            ).logAndMapErrors(handler)
        ) {
            // A null response still yields a Message: the status becomes empty and the result
            // becomes a default MessageResult.
            val status = it?.status.orEmpty()
            val result = it?.result ?: MessageResult()
            r_2.g(Message(status, result))
        }
    }
}
