package location

import android.content.Context
import android.location.Location
import android.util.Log
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.internal.location.zzbp
import com.google.android.gms.internal.location.zzce
import com.google.android.gms.location.LocationRequest
import hd.LocationSettingsRequest
import hd.p_2
import dataerror.DataErrorObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle

class LocationProvider(
        private val context: Context,
        private val dataErrorObserver: DataErrorObserver
) : LocationSource {

    private var locationStream = createLocationStream()
    /**
     * Must be assigned before the stream's emitter block runs; fetchLastLocation reads it
     * directly.
     */
    lateinit var locationClient: zzbp
    /**
     * Replaced on each startLocationUpdates call; disposal removes only the latest one.
     */
    lateinit var locationCallback: LocationResultCallback
    var lastLocation: Pair<Double, Double>? = null
    var lastUpdateTime: Long = 0

    /**
     * Disposing this stream removes updates and swaps in a fresh stream for later locations()
     * calls.
     */
    fun createLocationStream(): ObservableDoOnLifecycle<Pair<Double, Double>> =
            ObservableDoOnLifecycle<Pair<Double, Double>>(
                    ObservableCreate<Pair<Double, Double>>(
                            { emitter ->
                                startLocationUpdates(emitter, System.currentTimeMillis())
                                // Both share the emitter; the cached location may arrive before or
                                // after live updates.
                                fetchLastLocation(emitter, System.currentTimeMillis())
                            }),
                    `is`.a_2.d,
                    { disposeLocationStream() })


    /**
     * Dispose location updates an create a new locationStream
     */
    private fun disposeLocationStream() {
        Log.i(
                this.javaClass.simpleName,
                "Dispose CurrentLocationStream, so we remove locationUpdates and create new Observable."
        )
        locationClient.removeLocationUpdates(locationCallback)
        locationStream = createLocationStream()
    }


    override fun locations(): Observable<Pair<Double, Double>> {
        return locationStream
    }


    fun startLocationUpdates(emitter: ObservableEmitter<Pair<Double, Double>>, requestTime: Long) {
        // Set up a location updates stream with desired location precision
        locationCallback = LocationResultCallback(this, requestTime, emitter)
        val settingsClient: p_2 = zzce(context)
        val request = LocationRequest.create()
        request.c0(10000L)
        // 102: balanced power accuracy
        af.d_2.C0(102)
        request.a = 102
        val locationRequests = ArrayList<LocationRequest>()
        locationRequests.add(request)
        val settingsRequest = LocationSettingsRequest(locationRequests, false, false)
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener {
                    // Updates are requested only once the settings check succeeds.
                    locationClient.requestLocationUpdates(request, locationCallback, null)
                }.addOnFailureListener {
                    // Other failures emit nothing and report no error.
                    if (it is ResolvableApiException) {
                        // Location settings are not satisfied,
                        // report a permission error
                        val error = Throwable("Permission missing")
                        dataErrorObserver.onError(error)
                        // Falls back to the cached pair, which is null before any fix.
                        emitter.b(lastLocation)
                        dataErrorObserver.onNext(lastLocation)
                    }
                }

    }


    fun fetchLastLocation(emitter: ObservableEmitter<Pair<Double, Double>>, requestTime: Long) {
        locationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val pair = location.latitude to location.longitude
                        lastLocation = pair
                        // Stores the stream start time, not when this fix arrived.
                        lastUpdateTime = requestTime
                        emitter.b(pair)
                    }
                }
                .addOnFailureListener { it.printStackTrace() }
    }
}
