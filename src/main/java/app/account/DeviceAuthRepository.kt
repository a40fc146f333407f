package app.account

import com.quamenix.data.devices.entity.Devices
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The repository interface for authenticating device hash and access token.
 */
interface DeviceAuthRepository {
    fun getAccessToken(deviceHash: String, loginHash: String): Single<Devices>

    /**
     * Asks the server to replace oldLoginHash with loginHash for the given device hash.
     */
    fun updateLoginHash(deviceHash: String, loginHash: String, oldLoginHash: String): Completable

    fun migrateChannelUid(deviceHash: String, loginHash: String, channelUID: String): Completable
}
