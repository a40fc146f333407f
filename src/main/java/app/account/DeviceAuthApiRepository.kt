/*
 * Implements DeviceAuthRepository over a Retrofit interface for the device-auth endpoints. Each
 * call fills the region and locale path segments from apiParameters, wraps its arguments in a
 * request body and passes the Rx result with responseHandler through mapApiErrors or mapSpaErrors.
 * Only getAccessToken returns data; the two hash operations complete without a value.
 */
package app.account

import app.data.ErrorMapper
import app.data.RegionInfo
import app.api.mapApiErrors
import app.api.mapSpaErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.devices.entity.ChannelUidMigrationBody
import com.quamenix.data.devices.entity.Devices
import com.quamenix.data.devices.entity.DevicesAuthResult
import com.quamenix.data.devices.entity.GetAccessTokenBody
import com.quamenix.data.devices.entity.UpdateLoginHashBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * authApi performs the HTTP calls, apiParameters supplies locale and region for every path, and
 * responseHandler is handed to the error mappers.
 */
class DeviceAuthApiRepository(
    val authApi: DeviceAuthApi,
    val apiParameters: RegionInfo,
    val responseHandler: ErrorMapper,
) : DeviceAuthRepository {
    /**
     * The Retrofit Response goes with responseHandler to mapApiErrors. The SPAResponseT that comes
     * out is turned into Devices by ExtractDevicesResult, so a response without a result ends the
     * Single in an error.
     */
    override fun getAccessToken(
        deviceHash: String,
        loginHash: String,
    ): Single<Devices> {
        timber.log.Timber.tag("EU::Account")
        timber.log.Timber.d("POST devices/auth")
        return mapApiErrors(
                authApi
                .getAccessToken(
                    apiParameters.locale,
                    (apiParameters).region,
                    GetAccessTokenBody(
                        deviceHash,
                        loginHash
                    )
                )
            , responseHandler)
            .flatMap(ExtractDevicesResult)
    }

    /**
     * oldLoginHash is sent in the body beside the new login hash, and success emits nothing.
     */
    override fun updateLoginHash(
        deviceHash: String,
        loginHash: String,
        oldLoginHash: String,
    ): Completable {
        return mapSpaErrors(
            authApi.updateLoginHash(
                apiParameters.locale,
                (apiParameters).region,
                (UpdateLoginHashBody(
                    deviceHash,
                    loginHash,
                    oldLoginHash
                ))
            )
        , responseHandler)
    }

    /**
     * Posts channelUID together with both hashes and completes without a value.
     */
    override fun migrateChannelUid(
        deviceHash: String,
        loginHash: String,
        channelUID: String,
    ): Completable {
        return mapSpaErrors(
            authApi.migrateChannelUid(
                apiParameters.locale,
                (apiParameters).region,
                (ChannelUidMigrationBody(
                    deviceHash,
                    loginHash,
                    channelUID
                ))
            )
        , responseHandler)
    }

    /**
     * The API interface for device authentication, login hash updates and channel UID migration.
     */
    interface DeviceAuthApi {
        /**
         * Posts an access token request to device authentication endpoint.
         * @param getAccessTokenBody Request body for the API.
         */
        @POST("{region}/api/native-app/v5/{locale}/devices/auth")
        fun getAccessToken(
            @Path("locale") locale: String,
            @Path("region") region: String,
            @Body getAccessTokenBody: GetAccessTokenBody,
        ): Single<Response<SPAResponseT<DevicesAuthResult>>>

        /**
         * The path prefix is the same as for the auth call. With region r1 and locale l1, the full
         * path is r1/api/native-app/v5/l1/devices/channeluid.
         */
        @POST("{region}/api/native-app/v5/{locale}/devices/channeluid")
        fun migrateChannelUid(
            @Path("locale") locale: String,
            @Path("region") region: String,
            @Body channelUIDMigrationBody: ChannelUidMigrationBody,
        ): Completable

        /**
         * Shares its path with getAccessToken and differs only in the PUT verb and the body type.
         */
        @PUT("{region}/api/native-app/v5/{locale}/devices/auth")
        fun updateLoginHash(
            @Path("locale") locale: String,
            @Path("region") region: String,
            @Body updateLoginHashBody: UpdateLoginHashBody,
        ): Completable
    }
}
