package notification

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import notifications.DeliverySegment

/**
 * The notification settings of the device on the backend: the delivery segments
 * ([SettingsT], NotificationSettingsBusinessModel) and the device's consents ([ConsentT],
 * DeviceConsentSettings).
 */
interface NotificationSettingsDataManager<SettingsT, ConsentT : Any> {

    /** Fetches the device's consents. */
    fun fetchSettings(): Single<ConsentT>

    /** Stores the delivery segments (on or off each) for the device; force sends them even if unchanged. */
    fun syncDeliverySegments(segments: List<DeliverySegment>, force: Boolean): Completable
}
