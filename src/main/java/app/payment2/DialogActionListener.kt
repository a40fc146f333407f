package app.payment2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import app.category.NewCategoryContentFragment
import app.member.ui.MemberFragment
import app.home4.MemberMenu
import app.ui.common.AlertErrorDialog
import com.journeyapps.barcodescanner.CaptureManager
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import pickup.OrderPickBottomSheet

/**
 * [DialogInterface.OnClickListener]のクラス
 *
 * @param owner アクション対象
 * @param action [DialogInterface.OnClickListener.onClick]の実行ロジック
 */
class DialogActionListener(
    private val owner: Any,
    private val action: Int
): DialogInterface.OnClickListener {

    /**
     * action decides what type owner is cast to: 0 PasscodeNotSetDialog, 1 CaptureManager, 2
     * NewCategoryContentFragment, 3 HomeActivity, 4 MemberFragment, 5 OrderPickBottomSheet,
     * anything else AlertErrorDialog. A mismatch throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> with(owner as PasscodeNotSetDialog) {
                // Opens the system security settings with request code 0.
                requireActivity().startActivityForResult(
                    Intent(Settings.ACTION_SECURITY_SETTINGS),
                    0
                )
            }
            1 -> with(owner as CaptureManager) { activity.finish() }
            2 -> with(owner as NewCategoryContentFragment) {
                viewModel.loadCategories(gender)
            }
            3 -> with(owner as HomeActivity) { finish() }
            4 -> with(owner as MemberFragment) {
                viewModel.firebaseAnalyticsManager.logCategoryUaEvent("membership", "click_menu", "coupon")
                viewModel.memberMenuClicks.onNext(MemberMenu.COUPON)
            }
            5 -> with(owner as OrderPickBottomSheet) { dismiss() }
        else -> with(owner as AlertErrorDialog) {
                val action = arguments?.getSerializable("action_key")
                // Only a BACK action in the dialog's arguments navigates back. Any other value
                // does nothing.
                if (action == AlertErrorDialog.Companion.DialogAction.BACK) {
                    activity?.onBackPressed()
                }
            }
        }
    }

}

/**
 * The activity that a [CaptureManager] was built with. zxing keeps it in a private field and
 * finishes it from its own error dialog's button; [DialogActionListener] does the same.
 */
private val CaptureManager.activity: Activity
    get() = CaptureManager::class.java.getDeclaredField("activity")
        .apply { isAccessible = true }
        .get(this) as Activity

/**
 * The gender argument ("args_gender") of a [NewCategoryContentFragment], empty when absent; the
 * fragment reads the same argument for its own loads.
 */
private val NewCategoryContentFragment.gender: String
    get() = arguments?.getString("args_gender") ?: ""
