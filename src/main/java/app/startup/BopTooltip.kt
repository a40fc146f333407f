package app.startup

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets through the device hashes that a new device sign-on stored (non-empty ones).
 */
class BopTooltip : Predicate<String> {
    override fun test(deviceHash: String): Boolean = deviceHash.isNotEmpty()

    companion object {
        @JvmField
        val instance = BopTooltip()
    }
}
