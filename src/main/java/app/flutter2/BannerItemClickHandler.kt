/*
 * Handles a pair whose first element is a success flag. On success, it emits the order number to
 * the view model's order detail request; otherwise it marks the host as waiting for a pending
 * result.
 */
package app.flutter2

import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.PickUpStore
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Requests the order detail, or else marks a pending result for the order.
 */
class BannerItemClickHandler(
    val host: FlutterSingleContainerFragment,
    val orderNo: String,
    val storeName: String?,
) : Lambda<Unit>(1), Function1<Pair<*, *>, Unit> {
    override fun invoke(p1: Pair<*, *>) {
        // The cast throws if the first element of the pair is not a Boolean.
        val transactionSuccessful = p1.first as Boolean
        if (transactionSuccessful) {
            host.singleContainerViewModel.orderDetailRequest.emit(orderNo)
            return
        }

        OrderDetailBusinessModel(
            orderNo,
            listOf(),
            null,
            PickUpStore(
                "",
                storeName.orEmpty(),
                "",
            ),
            null,
        )
        // OrderDetailUpdater checks this flag to decide whether to open the order completion
        // screen.
        host.hasPendingResult = true
    }
}
