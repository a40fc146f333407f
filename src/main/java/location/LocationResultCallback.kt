/*
 * Forwards each fused location update to one subscriber's emitter as a latitude/longitude pair. It
 * stores the pair as the provider's last location, stamped with the subscription's request time
 * rather than the fix time.
 */
package location

import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback
import io.reactivex.rxjava3.core.ObservableEmitter

class LocationResultCallback(
        private val provider: LocationProvider,
        private val requestTime: Long,
        private val emitter: ObservableEmitter<Pair<Double,Double>>
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation
        if (location != null) {
            val pair = location.latitude to location.longitude
            provider.lastLocation = pair
            provider.lastUpdateTime = requestTime
            emitter.onNext(pair)
        }
    }
}
