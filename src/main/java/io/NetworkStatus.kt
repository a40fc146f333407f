/*
 * Snapshot of which connections are enabled; both flags default to false.
 */
package io

data class NetworkStatus(
  val wifiEnable: Boolean = false,
  val mobileEnable: Boolean = false,
)
