/*
 * Holds the onboarding screen's collaborators and streams, and turns consent status codes into
 * tracker and preference settings. Both consent methods compare an Int with the values of
 * ConsentManager.ConsentStatus. Only Accepted turns settings on, while Rejected and every other
 * code take the same turning-off path. onConsentResult drives appsFlyerManager, Firebase In-App
 * Messaging data collection and the show-intro preference. applyAnalyticsConsent drives
 * firebaseAnalyticsManager collection and the auto-play preference. Calls to the Dart side go
 * through the companion sendToFlutter into this instance's flutterChannelHandler.
 */
package app.onboarding

import android.content.Context
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import androidx.fragment.app.FragmentActivity
import app.bridge.ChannelCallQueue
import app.bridge.EngineBindings
import app.error.BaseErrorViewModel
import app.home2.HomeView
import app.payment2.ServiceHelpers
import app.prefs.ReactivePreferences
import app.prefs.UserSettings
import app.startup.AppViewContract
import consent.ConsentManager
import channels.ChannelNames
import app.channel.FlutterMethod
import notification.NotificationUseCase
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class NewOnboardingViewModel(
    val accountPreferences: UserSettings,
    val newOnboardingUseCase: NewOnboardingUseCase,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val appsFlyerManager: AnalyticsTracker,
    val homeUseCase: HomeView,
    val startupUseCase: AppViewContract,
    val commonPreferencesDataManager: ReactivePreferences,
    val notificationUseCase: NotificationUseCase,
    val observeOnScheduler: Scheduler
) : BaseErrorViewModel(newOnboardingUseCase) {

    /**
     * One queue per view model instance; both sendToFlutter forms put their calls on it.
     */
    val flutterChannelHandler = ChannelCallQueue()
    /**
     * Fed by updateCcpaStatus; a PublishSubject sends only to observers subscribed at that moment,
     * so a value emitted earlier is not replayed to later subscribers.
     */
    val consentSubject: PublishSubject<Boolean> = ServiceHelpers.createSubject("create()")
    val loadedSubject: PublishSubject<Boolean> = ServiceHelpers.createSubject("create()")

    /** The outcome of the notification permission request: true when granted. */
    val notificationPermissionSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** The outcome of the location permission request: true when granted. */
    val locationPermissionSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** Where the gender chosen in onboarding is kept. */
    val genderPreferences = GenderPreferences(commonPreferencesDataManager)

    /** The consent-migration flag and the old device hash of the KR migration. */
    val migrationPreferences = MigrationPreferences(commonPreferencesDataManager)

    /** Carries the old device hash over to this install (KR migration). */
    val accountRepository = DeviceHashMigration(accountPreferences, commonPreferencesDataManager)

    /** The scheduler that storage and network work runs on. */
    val ioScheduler: Scheduler = Schedulers.io()

    val privacyManager = PrivacyManager()

    /** Hands the CCPA status (true once the start-up consent is stored) to the consent stream. */
    fun updateCcpaStatus(accepted: Boolean) = consentSubject.onNext(accepted)

    /** Calls [methodName] on the Dart side of [binding], with no arguments. */
    fun sendToFlutter(binding: EngineBindings, methodName: FlutterMethod) =
        sendToFlutter(this, binding, methodName)

    /**
     * The activity must be a FragmentActivity, because every branch casts it and a plain Context
     * would throw ClassCastException; setShowIntro here resolves first against
     * commonPreferencesDataManager, the receiver of with.
     */
    fun onConsentResult(activity: Context, status: Int) {
        with(commonPreferencesDataManager) {
            if (status == ConsentManager.ConsentStatus.Accepted.value) {
                // accept
                timber.log.Timber.tag("OneTrust")
                timber.log.Timber.d("startAppsFlyer")
                // Accepted stops the tracker with false, sets consent, then starts it again; the
                // other branches stop it with true and never restart it.
                appsFlyerManager.stop((activity as FragmentActivity), false)
                appsFlyerManager.setGdprConsent()
                appsFlyerManager.start(activity)
                setShowIntro(true)
                // Turns Firebase In-App Messaging data collection on; both other branches switch
                // it off.
                com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(true)
            } else if (status == ConsentManager.ConsentStatus.Rejected.value) {
                // reject
                appsFlyerManager.stop((activity as FragmentActivity), true)
                setShowIntro(false)
                com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(false)
            } else {
                // reject
                appsFlyerManager.stop((activity as FragmentActivity), true)
                // This fallback repeats the Rejected steps, so a code that matches neither value
                // is handled as a refusal.
                setShowIntro(false)
                com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(false)
            }
        }
    }

    /**
     * Needs no activity, unlike onConsentResult; for example, Accepted turns on analytics and
     * auto-play, while Rejected or any other code turns both off.
     */
    fun applyAnalyticsConsent(consentStatus: Int) {
        with(commonPreferencesDataManager) {
            if (consentStatus == ConsentManager.ConsentStatus.Accepted.value) {
                // accept
                firebaseAnalyticsManager.setAnalyticsEnabled(true)
                // Inside with, setAutoPlay resolves first against commonPreferencesDataManager.
                setAutoPlay(true)
            } else if (consentStatus == ConsentManager.ConsentStatus.Rejected.value) {
                // reject
                firebaseAnalyticsManager.setAnalyticsEnabled(false)
                setAutoPlay(false)
            } else {
                // reject
                firebaseAnalyticsManager.setAnalyticsEnabled(false)
                // Same as the Rejected branch, so an unknown code never enables analytics.
                setAutoPlay(false)
            }
        }
    }

    companion object {
        /**
         * Every call goes to FLUTTER_MAIN_CHANNEL, with the three remaining enqueueCall slots left
         * null; taking the view model as a parameter lets callers outside the instance reach the
         * same queue.
         */
        fun sendToFlutter(
            viewModel: NewOnboardingViewModel,
            binding: EngineBindings,
            methodName: FlutterMethod
        ) {
            viewModel.flutterChannelHandler.enqueueCall(
                binding, methodName, null, ChannelNames.FLUTTER_MAIN_CHANNEL, null, null
            )
        }
    }
}
