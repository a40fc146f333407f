package app.home3

import android.os.Bundle
import app.store.FunctionConsumer
import com.lansano.otpublishers.headless.Internal.Helper.e_2
import ws.b
import ws.i
import io.reactivex.rxjava3.disposables.CompositeDisposable

class HomeOrderResultLambda(private val fragment: HomeFragment) : (String, Bundle) -> Unit {
    override fun invoke(str: String, bundle: Bundle) {
        val acc = bundle.getString("storeName")
        val order = bundle.getString("orderNo")

        // Nothing happens without an order number. A missing store name is still passed on as
        // null.
        if (order != null) {
            fragment._isTutorialShown = true
            val disp = fragment.scrollDisposables

            disp.dispose()

            // The old subscriptions are disposed before the field is replaced, so both
            // subscriptions below go into the new container and earlier ones stop.
            fragment.scrollDisposables = CompositeDisposable()

            val storeKey = fragment.viewModel.orderUseCase.bopStatus()
            val ov = ps.j0_2(ps.l_2(storeKey))

            val shown = ov
                .t(FunctionConsumer(PickUpOrderHandler(fragment, order, acc), 18), `is`.a_2.e, `is`.a_2.c)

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
