/*
 * Emits InstanceHolder on connectionErrorSubject only when the connection is lost; true does
 * nothing.
 */
package app.update

import app.config.InstanceHolder

class ConnectionStateHandler(
    val viewModel: ForceUpdateViewModel
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean): Unit
            = if (!isConnected) viewModel.connectionErrorSubject.onNext(InstanceHolder) else (Unit
        )
}
