/*
 * Identifies a pickup store by required id and name, with an optional pickup location.
 */
package com.dorritor.ja.catalogue.screen.order.businessmodel

data class PickUpStore(val id: String, val name: String, val pickupLocation: String?)
