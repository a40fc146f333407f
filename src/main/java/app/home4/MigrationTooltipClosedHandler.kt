package app.home4

import app.config.InstanceHolder
import kotlin.jvm.internal.Lambda
import logging.Logger

class MigrationTooltipClosedHandler(val viewModel: MembershipViewModel) : Lambda<Unit>(1), (Number) -> Unit {
    override fun invoke(value: Number) {
        // Milliseconds; 30L keeps 30 days (2,592,000,000 ms, past Int's maximum) in Long
        // arithmetic
        val migrationHintListClosedTimestamp = value.toLong()
        Logger.instance.debug("getMigrationTooltipClosed : $migrationHintListClosedTimestamp")
        // Show the tooltip again if it was never closed or was closed more than 30 days ago
        if (migrationHintListClosedTimestamp == 0L || migrationHintListClosedTimestamp + 30L * 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            viewModel.refreshRequests.onNext(InstanceHolder)
        }
    }
}
