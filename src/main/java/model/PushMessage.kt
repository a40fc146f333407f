package model

/**
 * The data of a push, read from JSON with Gson. type PAYMENT_COMPLETION is a payment push; other
 * types are order pushes that carry storeId, orderId and orderNo. payload holds a PushPayload as a
 * JSON string.
 */
data class PushMessage(
    val type: String? = null,
    val title: String? = null,
    val body: String? = null,
    val deliveryIdType: String? = null,
    val storeId: String? = null,
    val orderId: String? = null,
    val orderNo: String? = null,
    val payload: String? = null
)
