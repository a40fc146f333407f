/*
 * Holds one order with its API strings already turned into enums (status, sub-status, method,
 * payment, location, user selection, unattended spot) and its amount split into a value and a
 * currency code. The getters below add no data of their own, so the cells and the list can read
 * the same fields under different names without a second copy.
 */
package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * One order as the order status list shows it. Dates are epoch seconds.
 */
data class OrderStatusItemBusinessModel(
    val no: String?,
    val orderStatus: OrderStatus?,
    val subStatus: OrderSubStatus,
    val methodType: OrderMethodType?,
    val paidFlag: Boolean,
    val paymentType: OrderPaymentType?,
    val location: OrderLocation?,
    val image: String?,
    val deliveryDateFrom: Long?,
    val deliveryDateTo: Long?,
    val userSelected: DeliveryUserSelectedDateTime?,
    val showDeliveryStatusBar: Boolean?,
    val unattendedLocation: UnattendedDeliveryLocation?,
    val totalItems: Int?,
    val totalAmount: Double,
    val currencyCode: String,
    val deliveryStoreName: String?,
    val deliveryLocation: String?,
    val deliveryStoreId: String?,
    val payByDate: Long?,
    val payAtStoreName: String?,
    val orderNo: String?,
    val isProvisionalOrder: Boolean?,
    val returnableOrderFlag: Boolean?,
    val returnExistenceFlag: Boolean?,
    val returnDueDate: Long?,
) {
    // The same values under the names that the order status cells read.
    val status: OrderStatus? get() = orderStatus
    val orderSubStatus: OrderSubStatus get() = subStatus
    /**
     * A null orderNo reads as an empty string, so the cells always get a non-null number.
     */
    val orderNumber: String get() = orderNo.orEmpty()
    val imageUrl: String? get() = image
    val paymentPaid: Boolean get() = paidFlag
    val deliveryUserSelectedDateTime: DeliveryUserSelectedDateTime? get() = userSelected
    val unattendedDeliveryType: UnattendedDeliveryLocation? get() = unattendedLocation
    /**
     * Only an explicit true counts; a null flag reads as false, the same as a non-provisional
     * order.
     */
    val isProvisional: Boolean get() = isProvisionalOrder == true
    val deadline: Long? get() = payByDate
    val payAtStore: String? get() = payAtStoreName
    /**
     * Reads deliveryStoreName, not payAtStoreName.
     */
    val storeName: String? get() = deliveryStoreName
}
