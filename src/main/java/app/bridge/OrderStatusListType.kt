package app.bridge

import com.quamenix.data.order.entity.OrderStatusOrder
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the List element type for Gson despite erasure.
 */
internal class OrderStatusListType : TypeToken<List<OrderStatusOrder>>()
