package app.order.status2

/**
 * The texts and flags of one order's card in the order status list, as OrderStatusItemMapper
 * builds them: the status, image, date, address, quantity and price lines, the order number link,
 * whether the delivery status bar shows, the delivery type and progress step (1 to 4; 0 for none,
 * -1 for a status with no step), whether the order can be returned, and the order number text.
 * dateLabel, isOtherShop, isUks, orderId, deliveryDate, shopName and totalItems are set only for
 * some kinds of card (store pickup).
 */
data class OrderStatusDetailContent(
    val statusText: String,
    val imageUrl: String?,
    val labelDateText: String,
    val labelAddressText: String = "",
    val labelQuantityText: String,
    val price: String,
    val orderNumberText: String,
    val dateLabel: Boolean = false,
    val deliveryStatusBar: Boolean,
    val type: DeliveryType? = null,
    val progress: Int = 0,
    val returnable: Boolean = false,
    val orderRegistrationDateText: String = "",
    val isOtherShop: Boolean = false,
    val isUks: Boolean = false,
    val orderId: String? = null,
    val deliveryDate: String? = null,
    val shopName: String? = null,
    val totalItems: Int? = null,
) : OrderStatusContent
