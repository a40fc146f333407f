package com.lansano.otpublishers.headless.Internal.syncnotif

import androidx.lifecycle.ViewModel

/**
 * View model of a screen's snackbar: [a] becomes true once the user has closed it, so it is not
 * shown again while the view model lives.
 */
class g : ViewModel() {
    @JvmField
    var a: Boolean = false
}
