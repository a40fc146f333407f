package app.account2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritor.kr.catalogue.R

/**
 * The navigation actions of the account menu (as Safe Args would generate them from the account
 * navigation graph): each leads to the nav host of one account sub-screen.
 */
class AccountSettingFragmentDirections private constructor() {
    companion object {
        fun actionAccountSettingFragmentToMembershipHomeNavHostFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_membershipHomeNavHostFragment)

        fun actionAccountSettingFragmentToInfluencerApplicationNavHostFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_influencerApplicationNavHostFragment)

        fun actionAccountSettingFragmentToBusinessApplicationNavHostFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_businessApplicationNavHostFragment)

        fun actionAccountSettingFragmentToReuCustomerNavHostFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_reuCustomerNavHostFragment)

        fun actionAccountSettingFragmentToAddressListNavHostFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_addressListNavHostFragment)

        /** The global action back to the membership home (after a withdrawal). */
        fun toMembershipHome(): NavDirections = ActionOnlyNavDirections(R.id.to_membershipHome)
    }
}
