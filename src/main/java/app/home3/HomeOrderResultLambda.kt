/*
 * Handles a result bundle: only when it has an order number does it mark the tutorial as shown and
 * replace the fragment's scroll subscriptions with a new container. It then subscribes on the main
 * thread to the pickup-order status and, via subscribeBy, to the order detail, sending details to
 * OrderDetailsHandler and errors to NotificationTabAction. Finally it opens the detail for that
 * order.
 */
package app.home3

import android.os.Bundle
import app.store.FunctionConsumer
import com.lansano.otpublishers.headless.Internal.Helper.e_2
import io.reactivex.rxjava3.kotlin.addTo as b
import io.reactivex.rxjava3.kotlin.subscribeBy as i
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.CompositeDisposable

class HomeOrderResultLambda(private val fragment: HomeFragment) : (String, Bundle) -> Unit {
    override fun invoke(str: String, bundle: Bundle) {
        val acc = bundle.getString("storeName")
        val order = bundle.getString("orderNo")

        if (order != null) {
            fragment.isTutorialShown = true
            val disp = fragment.scrollDisposables

            // Disposing cancels all earlier subscriptions, and a disposed CompositeDisposable
            // disposes anything added to it later, so a new one must be assigned before the next
            // subscriptions are added.
            disp.dispose()

            fragment.scrollDisposables = CompositeDisposable()

            val storeKey = fragment.viewModel.orderUseCase.bopStatus()
            val ov = storeKey.observeOn(AndroidSchedulers.mainThread())

            val shown = ov
                .subscribe(FunctionConsumer(PickUpOrderHandler(fragment, order, acc), 18), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

            shown.b(fragment.scrollDisposables)

            e_2.p(
                fragment.viewModel.orderUseCase.getOrderDetail(),
                "viewModel.getOrderDetail\u2026dSchedulers.mainThread())"
            )
                .i(onError = NotificationTabAction(fragment), onNext = OrderDetailsHandler(fragment))
                .b(fragment.scrollDisposables)
            fragment.showOrderDetail(order)
        }
    }
}
