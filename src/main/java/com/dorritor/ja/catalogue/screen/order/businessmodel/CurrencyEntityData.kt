/*
 * Pairs a currency code with its display symbol.
 */
package com.dorritor.ja.catalogue.screen.order.businessmodel

data class CurrencyEntityData(
        val code: String,
        val symbol: String
)
