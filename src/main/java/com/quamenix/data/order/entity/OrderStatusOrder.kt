package com.quamenix.data.order.entity

import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData

/** One order of the order status list, under the name that the bridge's list type uses. */
typealias OrderStatusOrder = NormalizedOrderStatusData
