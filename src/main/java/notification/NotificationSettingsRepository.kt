package notification

import app.account.AuthStateSource
import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.logAndMapErrors
import app.data.mapSpaErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.setting.entity.DeviceConsentSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import notifications.DeliverySegment
import notifications.NotificationSettingsBusinessModel
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The device's notification settings on the message backend (the devices calls of
 * app.message.DeviceMessageRepository): the consents are read and the delivery segments written
 * under the device hash of the signed-in device. Every call fills {region} and {locale} from
 * apiParameter.
 */
class NotificationSettingsRepository(
    private val api: NotificationSettingsApi,
    private val apiParameter: RegionInfo,
    private val handler: ErrorMapper,
    private val devicesDataManager: AuthStateSource
) : NotificationSettingsDataManager<NotificationSettingsBusinessModel, DeviceConsentSettings> {

    interface NotificationSettingsApi {

        @GET("{region}/api/native-app/v5/{locale}/messages/devices/consents")
        fun getConsents(
            @Path("region") regionPath: String,
            @Path("locale") localePath: String,
            @Query("deviceHash") deviceHash: String,
            @Query("httpFailure") httpFailure: Boolean = true
        ): Single<Result<SPAResponseT<DeviceConsentSettings>>>

        @PUT("{region}/api/native-app/v5/{locale}/messages/devices/delivery-segments")
        fun putDeliverySegments(
            @Path("region") regionPath: String,
            @Path("locale") localePath: String,
            @Body body: DeliverySegmentsBody,
            @Query("httpFailure") httpFailure: Boolean = true
        ): Completable
    }

    /** The body of putDeliverySegments: the device, its segments and whether unchanged ones are sent too. */
    data class DeliverySegmentsBody(
        val deviceHash: String,
        val deliverySegments: List<DeliverySegment>,
        val force: Boolean
    )

    /** A response without result counts as no consents given. */
    override fun fetchSettings(): Single<DeviceConsentSettings> =
        devicesDataManager.fetchDeviceHash().firstOrError().flatMap { deviceHash ->
            api.getConsents(apiParameter.region, apiParameter.locale, deviceHash)
                .logAndMapErrors(handler)
                .map { it.result ?: DeviceConsentSettings(null) }
        }

    override fun syncDeliverySegments(segments: List<DeliverySegment>, force: Boolean): Completable =
        devicesDataManager.fetchDeviceHash().firstOrError().flatMapCompletable { deviceHash ->
            api.putDeliverySegments(
                apiParameter.region, apiParameter.locale, DeliverySegmentsBody(deviceHash, segments, force)
            ).mapSpaErrors(handler)
        }
}
