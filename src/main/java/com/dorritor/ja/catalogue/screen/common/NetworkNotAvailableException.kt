package com.dorritor.ja.catalogue.screen.common

import java.io.IOException

/**
 * Thrown before a request is sent when the device has no connected network.
 * @param url the address of the request that was not sent
 */
class NetworkNotAvailableException(val url: String) : IOException("No network available for $url")
