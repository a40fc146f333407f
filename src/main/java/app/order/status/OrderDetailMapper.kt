/*
 * Converts an untyped order detail response into an OrderDetailBusinessModel. It maps each item's
 * products to their quantity and image, and sums all product quantities along the way. It keeps
 * the delivery start and end dates both raw and formatted through AppUtils.formatDate, and builds
 * a pickup store whose missing id or name becomes an empty string. A missing result still yields a
 * model, with an empty order number and an empty item list.
 */
package app.order.status

import app.config.AppUtils
import app.data.Converter
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderDetailResult
import com.dorritor.ja.catalogue.screen.order.businessmodel.Items
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusDeliveryBop
import com.dorritor.ja.catalogue.screen.order.businessmodel.PickUpStore
import com.dorritor.ja.catalogue.screen.order.businessmodel.Products

class OrderDetailMapper : Converter<OrderDetailBusinessModel, Any> {

    override fun convert(entity: Any): OrderDetailBusinessModel {
        // The cast is unchecked: a non-SPAResponseT entity throws ClassCastException, and the
        // generic argument is not verified at runtime.
        val result = (entity as SPAResponseT<OrderDetailResult>)
        val model = result.result

        // Filled as a side effect of the map below, so it holds the total quantity across every
        // product of every item, with a null quantity counted as 0; for example, quantities 2 and
        // 3 in one item plus 1 in another give 6.
        var diffCount = 0
        val items = model?.items?.map { items ->
            val products = items.products?.map {
                diffCount += it.quantity ?: 0
                Products(it.quantity, it.image)
            }
            // An item whose products are null becomes Items(null) rather than being dropped.
            Items(products)
        }.orEmpty()

        val deliveryParams = model?.delivery
        val deliveryDateTimeFullFormat = deliveryParams?.deliveryDateFrom
        val deliveryEndDateTimeFullFormat =  deliveryParams?.deliveryDateTo

        val formattedDate = deliveryParams?.deliveryDateFrom?.let { AppUtils.formatDate(it) }
        val formattedEndDate = deliveryParams?.deliveryDateTo?.let { AppUtils.formatDate(it) }
        // With no delivery section, all four values are null.
        val deliveryDateTime = OrderStatusDeliveryBop(deliveryDateTimeFullFormat, deliveryEndDateTimeFullFormat, formattedDate, formattedEndDate)

        val pickUpStore = model?.pickUpStore
        val pickUpStoreValue = PickUpStore(
            id = pickUpStore?.id.orEmpty(),
            name = pickUpStore?.name.orEmpty(),
            pickupLocation = pickUpStore?.pickupLocation
        )

        return OrderDetailBusinessModel(model?.no.orEmpty(), items, deliveryDateTime, pickUpStoreValue, diffCount)
    }
}
