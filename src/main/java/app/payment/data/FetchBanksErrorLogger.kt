package app.payment.data

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/** Logs a failed bank list fetch; the failure goes on to the caller. */
object FetchBanksErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.e("fetchBanks error = $error")
    }
}
