/*
 * Supplies device location as an RxJava stream of latitude/longitude pairs from the fused location
 * client. Each subscription to the Observable returned by locations() checks location settings
 * before starting periodic updates, and also emits the last known fix. When a subscriber is
 * disposed, its cancellable removes the update callback and a new stream is built for later
 * callers. lastLocation and lastUpdateTime are written both by the last-location fetch and by
 * LocationResultCallback. locationClient must be assigned before anything subscribes.
 */
package location

import android.content.Context
import android.location.Location
import android.util.Log
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import dataerror.DataErrorObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle

class LocationProvider(
        private val context: Context,
        private val dataErrorObserver: DataErrorObserver
) : LocationSource {

    /**
     * Building this at construction is harmless because locationClient is not touched until a
     * subscription runs the create block.
     */
    private var locationStream = createLocationStream()
    /**
     * If this is still unset when a subscription starts, fetchLastLocation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationClient: FusedLocationProviderClient
    var lastLocation: Pair<Double, Double>? = null
    /**
     * Holds the requestTime taken at subscription, not the moment the fix arrived, and stays 0
     * until a fix is stored.
     */
    var lastUpdateTime: Long = 0

    /**
     * Each subscriber runs the create block with its own emitter, starting updates and fetching
     * the cached fix with the current time. Disposing any subscriber replaces locationStream.
     */
    fun createLocationStream(): ObservableDoOnLifecycle<Pair<Double, Double>> =
            ObservableDoOnLifecycle<Pair<Double, Double>>(
                    ObservableCreate<Pair<Double, Double>>(
                            { emitter ->
                                startLocationUpdates(emitter, System.currentTimeMillis())
                                fetchLastLocation(emitter, System.currentTimeMillis())
                            }),
                    Functions.emptyConsumer(),
                    { disposeLocationStream() })


    /**
     * Dispose location updates an create a new locationStream
     */
    private fun disposeLocationStream() {
        Log.i(
                this.javaClass.simpleName,
                "Dispose CurrentLocationStream, so we remove locationUpdates and create new Observable."
        )
        // Callers that already hold the old Observable keep it, and only later locations() calls
        // get the new one.
        locationStream = createLocationStream()
    }


    override fun locations(): Observable<Pair<Double, Double>> {
        return locationStream
    }


    fun startLocationUpdates(emitter: ObservableEmitter<Pair<Double, Double>>, requestTime: Long) {
        // Set up a location updates stream with desired location precision
        val callback = LocationResultCallback(this, requestTime, emitter)
        // Set before any asynchronous work, so disposal removes the callback even if updates start
        // later.
        emitter.setCancellable { locationClient.removeLocationUpdates(callback) }
        val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
        val request = LocationRequest.create()
        request.setInterval(10000L)
        // 102: balanced power accuracy
        request.setPriority(102)
        val locationRequests = ArrayList<LocationRequest>()
        locationRequests.add(request)
        val settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build()
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener {
                    // Skips registering when the subscriber went away during the settings check,
                    // because its cancellable has already run.
                    if (!emitter.isDisposed) {
                        locationClient.requestLocationUpdates(request, callback, null)
                    }
                }.addOnFailureListener {
                    // Other failures are reported and end the stream with an error.
                    if (it is ResolvableApiException) {
                        // Location settings are not satisfied,
                        // report a permission error
                        val error = Throwable("Permission missing")
                        dataErrorObserver.onError(error)
                        // Falls back to the cached pair; before any fix there is none to send.
                        lastLocation?.let(emitter::onNext)
                        dataErrorObserver.onNext(lastLocation)
                    } else {
                        dataErrorObserver.onError(it)
                        // tryOnError does not throw if the emitter is already disposed, so a late
                        // failure is dropped quietly.
                        emitter.tryOnError(it)
                    }
                }

    }


    fun fetchLastLocation(emitter: ObservableEmitter<Pair<Double, Double>>, requestTime: Long) {
        // A null result, as when no fix is cached, emits nothing and leaves lastLocation
        // unchanged.
        locationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val pair = location.latitude to location.longitude
                        lastLocation = pair
                        lastUpdateTime = requestTime
                        emitter.onNext(pair)
                    }
                }
                .addOnFailureListener { it.printStackTrace() }
    }
}
