/*
 * Compares the ticker captured at construction with the incoming old ticker, setting isMember true
 * when they differ and false when they match.
 */
package app.home4

import kotlin.jvm.internal.Lambda

class TickerChangeHandler(val viewModel: MembershipViewModel, val tickerString: String) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(oldTickerString: String) {
        val isTickerUpdated = tickerString != oldTickerString
        if (isTickerUpdated) viewModel.isMember.set(true)
        else viewModel.isMember.set(false)
    }
}
