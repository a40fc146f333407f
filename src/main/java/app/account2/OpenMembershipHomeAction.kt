/*
 * Pushes a new WithdrawalFragment with the default transaction options; nothing happens if the
 * navigator has no nav controller.
 */
package app.account2

import app.config.InstanceHolder
import withdrawal.WithdrawalFragment

internal class OpenMembershipHomeAction(private val fragment: AccountSettingFragment) : (InstanceHolder) -> Unit {
    override fun invoke(it: InstanceHolder) {
        fragment.navigator.navController?.apply {
            pushFragment(WithdrawalFragment(), defaultTransactionOptions)
        }
    }
}
