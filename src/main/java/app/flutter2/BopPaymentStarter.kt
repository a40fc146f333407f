/*
 * Starts tracking an order when Flutter hands over an order number, then opens that order's detail
 * screen. Two streams from the order-status use case feed the host: state updates go to
 * OrderNoStoreHandler, and order details go to OrderDetailUpdater, with ShowOrdersTabOnError
 * handling failures. Both subscriptions live in host.bopDisposables, so starting a new order
 * cancels the previous one.
 */
package app.flutter2

import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class BopPaymentStarter(
    private val host: FlutterSingleContainerFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(platform: String, data: Bundle) {
        val storeName = data.getString("storeName")
        val orderNo = data.getString("orderNo")
        // A bundle without "orderNo" is ignored entirely; storeName may be null and is passed on
        // as is.
        if (orderNo != null) {
            this.host.hasPendingResult = true

            // Drop the subscriptions of any previous order before starting new ones
            host.bopDisposables.dispose()
            // A disposed CompositeDisposable disposes anything added to it later, so a fresh one
            // is needed before adding the new subscriptions.
            host.bopDisposables = CompositeDisposable()

            // One handler instance carries this order's number and store name into every state
            // update.
            val handler = OrderNoStoreHandler(this.host, orderNo, storeName)
            val bopDisposable = ps.j0_2(
                ps.l_2(
                    this.host.singleContainerViewModel
                        .orderStatusUseCase
                        .observeBopState()
                )
            )
                .t(
                    { handler(it) },
                    `is`.a_2.e,
                    `is`.a_2.c
                )
            // Registering here lets the next order's dispose call cancel this subscription.
            bopDisposable.addTo(this.host.bopDisposables)

            com.lansano.otpublishers.headless.Internal.Helper.e_2.p(
                        this.host.singleContainerViewModel
                            .orderStatusUseCase
                            .observeOrderDetail(),
                        "singleContainerViewModel\u2026dSchedulers.mainThread())"
                    ).subscribeBy(
                    onError = ShowOrdersTabOnError(this.host),
                    onNext = OrderDetailUpdater(this.host)
                ).addTo(this.host.bopDisposables)

            this.host.openOrderDetail(orderNo)
        }
    }
}
