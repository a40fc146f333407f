/*
 * Opens the withdrawal URL from the feature-flag configuration in a web view titled with the
 * withdraw-membership string, passing true.
 */
package app.account2

import com.dorritor.kr.catalogue.R

internal class ShowWithdrawDialogAction(private val fragment: AccountSettingFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.navigator) {
            openWebView(
                featureFlagsConfiguration.withdrawUrl(),
                activity.getString(R.string.text_withdraw_from_app_membership),
                true
            )
        }
    }
}
