package notification

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Push notification work: registering the FCM token of this device with the message backend,
 * handling the data of received pushes, and releasing what is still running.
 */
interface NotificationUseCase {
    /**
     * Registers the token for this device. With markRegistered the registration is recorded as
     * finished once the backend has accepted it.
     */
    fun registerFcmToken(token: String, markRegistered: Boolean): Completable

    /**
     * Sends the token again for the account now signed in, so pushes reach that account.
     */
    fun updateFcmToken(token: String, markRegistered: Boolean): Completable

    /**
     * Stores a token newly issued by FCM; nothing is sent.
     */
    fun fetchRegistrationInfo(token: String): Completable

    fun registerToken(token: String, markRegistered: Boolean): Completable

    /**
     * Loads the order's status from the order API and emits the order once it is in.
     */
    fun loadOrderStatus(storeId: String, orderNo: String): Observable<Pair<String, String>>

    /**
     * Hands the body of a payment completion push to the payment screens.
     */
    fun markPaymentCompleted(message: String)

    fun dispose()
}
