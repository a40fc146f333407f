/*
 * Turns a count into badge text, capping it at "9+", and sets hasLoaded only for positive counts
 * before emitting on resumeEvents.
 */
package app.home4

import app.config.InstanceHolder
import kotlin.jvm.internal.Lambda

class BadgeCountHandler(val viewModel: MembershipViewModel) : Lambda<Unit>(1), (Number) -> Unit {
    override fun invoke(count: Number) {
        val intValue = count.toInt()
        // Example: 12 gives "9+", 9 gives "9" and 0 gives "0".
        val cartBadgeCount = if (intValue > 9) "9+" else "$intValue"
        viewModel.badgeText.set(cartBadgeCount)
        viewModel.hasLoaded = intValue > 0
        viewModel.resumeEvents.onNext(InstanceHolder)
    }
}
