/*
 * Holds the optional start date, format text and substitution values describing a pre-order
 * delivery time.
 */
package com.dorritor.ja.catalogue.screen.order.businessmodel

data class OrderStatusPreOrderDeliveryTimeData(val fromDate: String?, val format: String?, val substitutions: OrderStatusSubtitutionsData?)
