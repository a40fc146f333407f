package notification

import app.account.BuildDeviceNameProvider
import app.account.presenter.BaseViewModel
import app.config.NetworkStatusMonitor
import app.message.MessageRemote
import app.order.data.OrderStatusDataManager
import app.payment.PaymentDataManager
import app.prefs.ReactivePreferences
import app.prefs.UserSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Tokens go to the backend through MessageRemote.registerDevice together with the device hash of
 * the signed-in account and the device name; the token and the finished flag are then stored in
 * the preferences. Network calls run on ioScheduler.
 */
class NotificationUseCaseImpl(
    mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    networkStatusMonitor: NetworkStatusMonitor,
    private val messageRemote: MessageRemote,
    private val notificationPreferences: ReactivePreferences,
    private val accountPreferences: UserSettings,
    private val paymentDataManager: PaymentDataManager,
    private val orders: javax.inject.Provider<out OrderStatusDataManager<*, *>>
) : BaseViewModel(ioScheduler, mainScheduler, networkStatusMonitor), NotificationUseCase {

    private val deviceNameProvider = BuildDeviceNameProvider()

    override fun registerFcmToken(token: String, markRegistered: Boolean): Completable =
        registerToken(token, markRegistered)

    /**
     * The device hash is read when the call is subscribed, after the caller has stored the
     * account's access token.
     */
    override fun updateFcmToken(token: String, markRegistered: Boolean): Completable =
        registerToken(token, markRegistered)

    override fun fetchRegistrationInfo(token: String): Completable =
        notificationPreferences.saveFcmToken(token)

    /**
     * The token is stored only after the backend accepted it; a failed call stores nothing.
     */
    override fun registerToken(token: String, markRegistered: Boolean): Completable =
        Completable.defer {
            val registered = messageRemote
                .registerDevice(
                    accountPreferences.deviceHash.orEmpty(),
                    deviceNameProvider.getDeviceName(),
                    token
                )
                .andThen(notificationPreferences.saveFcmToken(token))
            if (markRegistered) {
                registered.andThen(notificationPreferences.markFcmRegistered())
            } else {
                registered
            }
        }.subscribeOn(ioScheduler)

    /**
     * One request for the order's status at the order API; a failed request ends in an error.
     */
    override fun loadOrderStatus(storeId: String, orderNo: String): Observable<Pair<String, String>> =
        orders.get().fetchOrderDetail(orderNo)
            .map { Pair(storeId, orderNo) }
            .toObservable()
            .subscribeOn(ioScheduler)

    /**
     * The same hand-over as the payComplete deep link of the member screen.
     */
    override fun markPaymentCompleted(message: String) {
        paymentDataManager.customerIdSubject.onNext(message)
    }
}
