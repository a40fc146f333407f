/*
 * Handles a pair of order number and loaded order detail. If the host is waiting for a pending
 * result, it opens the order completion screen with values from the detail and clears the flag. In
 * every case, it removes the order number extra from the activity intent.
 */
package app.flutter2

import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * order detail updater.
 */
class OrderDetailUpdater(
    val host: FlutterSingleContainerFragment,
) : Lambda<Unit>(1), Function1<Pair<*, *>, Unit> {
    override fun invoke(p1: Pair<*, *>) {
        val orderNo = p1.first as String
        val detailInfo = p1.second as OrderDetailBusinessModel
        if (host.hasPendingResult) {
            val dateText = detailInfo.delivery?.deliveryDateToText.orEmpty()
            val storeName = detailInfo.pickUpStore?.name.orEmpty()
            // A missing total quantity is sent as "0".
            val totalQuantity = detailInfo.totalQuantity?.toString() ?: "0"

            host.getNavigator().showOrderCompletion(
                orderNo,
                detailInfo.no,
                dateText,
                storeName,
                totalQuantity,
            )
            host.hasPendingResult = false
        }

        host.activity?.intent?.removeExtra("order no")
    }
}
