/*
 * Turns device consent settings into three delivery segments and syncs them, then continues with
 * the owner's post-sync Completable. Order status follows the main push consent, while message and
 * news both follow the ad consent.
 */
package app.home2

import app.notification.DeliverySegmentKind
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Completable
import com.quamenix.data.setting.entity.Consent
import notifications.DeliverySegment
import com.quamenix.data.setting.entity.DeviceConsentSettings

class ConsentSyncFunction(
    private val owner: HomePresenter2,
    private val remoteConfig: AppConfig
) : Function1<DeviceConsentSettings, Completable> {
    override fun invoke(consentSettings: DeviceConsentSettings): Completable {
        val consents = consentSettings.consents
        // A consent counts only if the list holds an equal Consent whose flag is true, and a null
        // list means off.
        val mainEnabled = consents != null && consents.contains(Consent("PUSH_NOTIFICATION_MAIN", true))
        val adConsents = consentSettings.consents
        val adEnabled = adConsents != null && adConsents.contains(Consent("PUSH_NOTIFICATION_AD", true))
        val segments = buildList {
            add(DeliverySegment(DeliverySegmentKind.ORDER_STATUS.deliverySegmentId, mainEnabled))
            add(DeliverySegment(DeliverySegmentKind.MESSAGE.deliverySegmentId, adEnabled))
            add(DeliverySegment(DeliverySegmentKind.NEWS.deliverySegmentId, adEnabled))
        }
        // onSyncComplete is called while the chain is built, but its Completable runs only after a
        // successful sync. On error, NtfErrorLogger runs and the error still passes downstream.
        return owner.consentRepository.syncDeliverySegments(segments, true)
            .doOnError(NtfErrorLogger(owner))
            .andThen(owner.onSyncComplete(remoteConfig))
    }
}
