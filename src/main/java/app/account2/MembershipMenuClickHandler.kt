/*
 * Maps a tapped account setting item to its action. Most items open a web view through the
 * fragment's navigator, using a URL from the feature-flag configuration and a localized title.
 * Logout only emits on the view model's logout event. Withdrawal shows a confirmation dialog whose
 * OK result runs ShowWithdrawDialogAction. Items not matched fall to else and do nothing.
 */
package app.account2

import account.settings.AccountSettingItem
import android.os.Bundle
import app.config.InstanceHolder
import com.dorritor.kr.catalogue.R
import dialog.ConfirmDialogFragment

class MembershipMenuClickHandler(private val fragment: AccountSettingFragment) : (AccountSettingItem) -> Unit {
    @Suppress("ComplexMethod")
    override fun invoke(it: AccountSettingItem) {
        when (it) {
            AccountSettingItem.EDIT_ACCOUNT -> {
                with(fragment.navigator) {
                    // Every openWebView call in this handler passes true as its third argument;
                    // only the gift card entry takes a different route.
                    openWebView(
                        featureFlagsConfiguration.editAccountUrl(),
                        activity.getString(R.string.text_memberinfo_edit),
                        true
                    )
                }
            }
            AccountSettingItem.E_NEWS_LETTER -> {
                with(fragment.navigator) {
                    // Unlike the other entries, this URL is the base URL from urlSettings plus a
                    // fixed path, not a value from the feature-flag configuration.
                    openWebView(
                        "${urlSettings.getBaseUrl()}/member/e-news/subscription",
                            activity.getString(R.string.text_enewsletter_title),
                            true
                    )
                }
            }
            AccountSettingItem.EDIT_EMAIL -> {
                with(fragment.navigator) {
                    openWebView(
                        featureFlagsConfiguration.changeEmailUrl(),
                        activity.getString(R.string.text_change_email_title),
                        true
                    )
                }
            }
            AccountSettingItem.EDIT_PASSWORD -> {
                with(fragment.navigator) {
                    openWebView(
                        featureFlagsConfiguration.editPasswordUrl(),
                        activity.getString(R.string.text_edit_pw_title),
                        true
                    )
                }
            }
            AccountSettingItem.ORDER_SETTING -> {
                with(fragment.navigator) {
                    openWebView(
                        featureFlagsConfiguration.orderSettingUrl(),
                        activity.getString(R.string.text_express_order_setting_title),
                        true
                    )
                }
            }
            AccountSettingItem.CREDIT_CARD -> {
                with(fragment.navigator) {
                    openWebView(
                        featureFlagsConfiguration.creditCardUrl(),
                        activity.getString(R.string.text_creditcard_list),
                        true
                    )
                }
            }
            AccountSettingItem.GIFT_CARD -> {
                with(fragment.navigator) {
                    // Gift card uses openWebViewSimple with isEnableMenu = false instead of
                    // openWebView.
                    openWebViewSimple(
                        featureFlagsConfiguration.giftCardUrl(),
                        activity.getString(R.string.text_giftcard_balance),
                        isEnableMenu = false
                    )
                }
            }
            AccountSettingItem.ADDRESS_BOOK -> {
                with(fragment.navigator) {
                    openWebView(
                        featureFlagsConfiguration.addressBookUrl(),
                        activity.getString(R.string.text_addressbook_edit),
                        true
                    )
                }
            }
            AccountSettingItem.CONFIRM_MYSIZE -> {
                with(fragment.navigator) {
                    openWebView(
                        featureFlagsConfiguration.mySizeUrl(),
                        activity.getString(R.string.text_mysize_confirm_edit),
                        true
                    )
                }
            }
            AccountSettingItem.SUBMITTED_REVIEW -> {
                with(fragment.navigator) {
                    openWebView(
                        featureFlagsConfiguration.submittedReviewUrl(),
                        activity.getString(R.string.text_see_all_submited_review),
                        true
                    )
                }
            }
            AccountSettingItem.LOGOUT -> {
                // Logout does no navigation here; it only emits InstanceHolder on the view model's
                // logoutEvent.
                fragment.viewModel.logoutEvent.emit(InstanceHolder)
            }
            AccountSettingItem.WITHDRAW -> {
                // Inside also, it is the new Bundle, shadowing the clicked item. The bundle is
                // filled and both listeners are registered before the dialog is shown.
                Bundle().also {
                    // checkNotNull throws IllegalStateException when fragmentManager is null,
                    // before any listener is registered or any dialog is built.
                    val manager = checkNotNull(fragment.fragmentManager)
                    // Listeners tied to the view lifecycle owner are removed once the fragment's
                    // view is destroyed.
                    val lifecycleOwner = fragment.viewLifecycleOwner
                    // The title goes in as a resource id, while the message below is resolved to a
                    // string first and stored under its own key.
                    it.putInt(
                        "title",
                        R.string.text_withdraw_from_app_membership
                    )
                    it.putString(
                        "message_string",
                        fragment.requireContext().getString(R.string.text_explanation_withdraw_from_app_membership)
                    )
                    val positiveAction = ShowWithdrawDialogAction(fragment)
                    // Registering again under the same key replaces the earlier listener, so
                    // repeated taps leave one OK action, not several.
                    manager.setFragmentResultListener(
                        "positive_listener",
                        lifecycleOwner,
                        { _, _ -> positiveAction() }
                    )
                    it.putInt(
                        "positive_label",
                        R.string.text_ok
                    )
                    // Cancel gets a listener that does nothing, so a negative result has no
                    // effect.
                    manager.setFragmentResultListener(
                        "negative_listener", lifecycleOwner, { _, _ -> })
                    it.putInt("negative_label", R.string.text_cancel)

                    // The dialog receives the bundle as its arguments and is shown on the same
                    // fragment manager the listeners were registered on.
                    val dialog = ConfirmDialogFragment()
                    dialog.arguments = it
                    dialog.show(fragment.fragmentManager!!, "")
                }
            }
            else -> Unit
        }
    }
}
