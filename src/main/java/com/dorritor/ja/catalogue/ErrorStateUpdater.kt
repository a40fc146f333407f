/*
 * Publishes Error to the app's device-token outcome subject and ignores the throwable itself.
 */
package com.dorritor.ja.catalogue

import app.crashreport.DeliveryOutcome

class ErrorStateUpdater(private val app: App) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        app._deviceTokenRegisterResult.onNext(DeliveryOutcome.Error)
    }
}
