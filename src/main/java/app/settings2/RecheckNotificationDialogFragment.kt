/*
 * A non-cancelable, full-screen dialog asking the user to recheck notification settings. Its
 * button opens those settings and dismisses the dialog. Each creation logs a notification_reminder
 * display_modal event.
 */
package app.settings2

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import analytics.FirebaseAnalyticsManager
import app.binding.FragmentNotificationSettingRecheckBinding
import app.navigation.Navigator
import app.tracking.GATrackable
import javax.inject.Inject

class RecheckNotificationDialogFragment : DialogFragment(), GATrackable {

    /**
     * Both fields are lateinit and nothing here injects them, so they must be set before
     * onCreateDialog runs or it throws.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).also {
            val inflater = it.layoutInflater
            // The layout is inflated with no parent, which the InflateParams suppression covers.
            // Its size comes from the window layout set below.
            val binding =
                inflater.let { layoutInflater ->
                    FragmentNotificationSettingRecheckBinding.inflate(
                        layoutInflater,
                        null,
                        false
                    )
                }
            binding.button.setOnClickListener {
                navigator.openNotificationSettings(false)
                dismiss()
            }
            it.setContentView(binding.root)
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            firebaseAnalyticsManager.sendEvent("notification_reminder", "display_modal")
            // With isCancelable false, back presses and outside taps no longer dismiss the dialog;
            // only the button closes it.
            isCancelable = false
        }
    }
}
