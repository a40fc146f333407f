/*
 * Turns a device-auth SPA response into Devices holding its status and result. A null result
 * throws at !!, which RxJava turns into an error of the flatMap's Single.
 */
package app.account

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.devices.entity.Devices
import com.quamenix.data.devices.entity.DevicesAuthResult
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Lambda

object ExtractDevicesResult : Lambda<Single<Devices>>(1), (SPAResponseT<DevicesAuthResult>) -> Single<Devices> {

    override fun invoke(t: SPAResponseT<DevicesAuthResult>): Single<Devices> = Single.just(
        Devices(
            t.status,
            t.result!!
        )
    )
}
