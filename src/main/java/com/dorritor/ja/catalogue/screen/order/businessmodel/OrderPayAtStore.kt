package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * Payment at a store: the store and the deadline for paying there, in epoch seconds.
 */
data class OrderPayAtStore(
    val deadline: Long? = null,
    val store: PickUpStore? = null,
)
