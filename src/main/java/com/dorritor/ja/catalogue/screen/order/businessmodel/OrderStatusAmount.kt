package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * An amount of money and its currency. A missing amount reads as 0 in an unnamed currency.
 */
data class OrderStatusAmount(
    val value: Double = 0.0,
    val currency: CurrencyEntityData = CurrencyEntityData("", ""),
)
