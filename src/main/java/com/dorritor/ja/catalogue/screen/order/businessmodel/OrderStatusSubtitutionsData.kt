/*
 * Holds the optional month, mini and max values that fill the substitutions of a pre-order
 * delivery time.
 */
package com.dorritor.ja.catalogue.screen.order.businessmodel

data class OrderStatusSubtitutionsData(val month: String?, val mini: String?, val max: String?)
