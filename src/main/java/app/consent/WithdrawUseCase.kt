package app.consent

import app.account.presenter.StreamsHolder
import ls.a_2

/**
 * Withdrawal use case; its streams come from StreamsHolder.
 */
interface WithdrawUseCase : StreamsHolder {
    fun withdraw(): a_2
}
