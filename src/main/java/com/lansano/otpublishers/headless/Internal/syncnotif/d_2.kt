package com.lansano.otpublishers.headless.Internal.syncnotif

/**
 * State of a snackbar shown by a screen: [a] becomes true once the user has closed it, so it is
 * not shown again.
 */
class d_2 {
    @JvmField
    var a: Boolean = false
}
