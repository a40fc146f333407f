package app.home2

import com.quamenix.data.setting.entity.DeviceConsentSettings
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the consents fetched before the consent sync (HomePresenter2.triggerConsent); the sync itself
 * is ConsentUpdater's.
 */
object NotificationSettingsConsumer : Consumer<DeviceConsentSettings> {
    override fun accept(settings: DeviceConsentSettings) {
        Timber.d("device consents: ${settings.consents}")
    }
}
