/*
 * Pushes a new AccountLogoutFragment targeting this fragment with request code 12 and default
 * transaction options; skipped when navController is null.
 */
package app.account2

import app.config.InstanceHolder

internal class SetTargetFragmentAction(private val fragment: AccountSettingFragment) : (InstanceHolder) -> Unit {
    override fun invoke(it: InstanceHolder) {
        fragment.navigator.navController?.apply {
            val logoutFragment = AccountLogoutFragment()
            logoutFragment.setTargetFragment(fragment, 12)
            pushFragment(logoutFragment, defaultTransactionOptions)
        }
    }
}
