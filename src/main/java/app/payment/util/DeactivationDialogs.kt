package app.payment.util

import androidx.fragment.app.Fragment

/** Tells the member that registration is blocked for now; [onClose] runs when it is closed. */
fun Fragment.showDeactivationDialog(reason: Any, onClose: () -> Unit) =
    app.util.showDeactivationDialog(this, reason, onClose)
