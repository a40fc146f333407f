/*
 * Shows a modal asking the user to turn on push notifications, but only while system notifications
 * are off and the stored preferences do not suppress it. onAttach makes that decision and logs the
 * display event; onCreateDialog inflates the layout, binds the view model and subscribes to its
 * two click streams. Both streams are debounced through the injected DebouncedBooleanSource and
 * handled on the main thread. Either button dismisses the dialog and reads the "do not show again"
 * checkbox, storing the opt-out in the view model's preferences.
 */
package app.message2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker2 as AnalyticsTracker
import com.dorritor.kr.catalogue.R
import androidx.core.app.NotificationManagerCompat
import binding.DialogEnablePushNotificationBinding
import app.injection.MarkerInterface
import app.config.DebouncedBooleanSource
import app.config.autoCleared
import app.config.AppUtils.debounceClicks
import app.navigation.Navigator
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class PushNotificationDialog : DialogFragment(), MarkerInterface {

    @Inject
    lateinit var doubleClickPreventer: DebouncedBooleanSource

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker
    /**
     * Sent as the first argument of every analytics event this dialog logs; it is public and
     * mutable, and its default is "message_box".
     */
    var screenSource: String = "message_box"

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PushNotificationViewModel

    /**
     * Assigned in onCreateDialog; both click handlers read the checkbox through it, so they must
     * only run while it is set.
     */
    private var binding: DialogEnablePushNotificationBinding by autoCleared()

    /**
     * Holds the debounce source and both click subscriptions; onDestroyView clears it rather than
     * disposing it, so it can still accept subscriptions afterwards.
     */
    private val disposables = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        // Sets the dialog window to full width and content height; it runs here, once the dialog
        // built in onCreateDialog exists.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Obtained in onAttach because the show decision below needs its preferences, and
        // onCreateDialog binds it later.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PushNotificationViewModel::class.java)

        // Example: notifications off, no opt-out, timestamp from 20 days ago gives an age beyond
        // 14 days, so the banner shows; a negative timestamp skips the age test, so only the
        // opt-out can suppress it.
        val showBanner = if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            val preferences = viewModel.notificationPreferences
            val lastTimestamp = preferences.getTimestamp()
            val now = System.currentTimeMillis()
            // Suppressed when "do not show again" is set or the stored timestamp is less than 14 days old
            !(preferences.isDonotShow() || lastTimestamp >= 0L && now - lastTimestamp < TimeUnit.DAYS.toMillis(14L))
        } else {
            false
        }
        if (showBanner) {
            firebaseAnalyticsManager.logCategoryUaEvent(screenSource, "display_banner", "modal_dialog")
        } else {
            // If the banner should not show, dismiss() runs before any dialog is built and
            // no display event is logged.
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_enable_push_notification, null, false, null) as DialogEnablePushNotificationBinding
        binding.viewModel = viewModel

        // The debounce source's own stream is subscribed and kept in the same container, so it
        // lives until onDestroyView.
        doubleClickPreventer.observeDebounced().addTo(disposables)
        // Only the item callback is supplied; the error and completion callbacks keep their defaults
        viewModel.openAppSettingClicks.debounceClicks(doubleClickPreventer).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
            dismiss()
            firebaseAnalyticsManager.logCategoryUaEvent(screenSource, "open_push_notification_setting", "modal_dialog")
            if (binding.selectCheckBox.isChecked) {
                // The opt-out is stored only when the box is checked; an unchecked box leaves any
                // earlier opt-out as it was.
                firebaseAnalyticsManager.logCategoryUaEvent(screenSource, "enabled_do_not_show_again", "modal_dialog")
                viewModel.notificationPreferences.setDonotShow(true)
            }
            navigator.openAppNotificationSettings()
        }).addTo(disposables)
        // Closing records a fresh timestamp, restarting the suppression window, unless an opt-out
        // was already stored.
        viewModel.closeDialog.debounceClicks(doubleClickPreventer).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
            dismiss()
            firebaseAnalyticsManager.logCategoryUaEvent(screenSource, "close_banner", "modal_dialog")
            if(!viewModel.notificationPreferences.isDonotShow()){
                System.currentTimeMillis()
                // The opt-out is tested before the checkbox below is applied, so a first-time
                // opt-out on close also refreshes the timestamp.
                viewModel.notificationPreferences.updateTimestamp()
            }
            if (binding.selectCheckBox.isChecked) {
                firebaseAnalyticsManager.logCategoryUaEvent(screenSource, "enabled_do_not_show_again", "modal_dialog")
                viewModel.notificationPreferences.setDonotShow(true)
            }
        }).addTo(disposables)

        // The bound layout is the dialog's whole content; no title or buttons are added here, so
        // both actions come from the layout's bindings to the view model.
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    override fun onDestroyView() {
        // Drops the click subscriptions so neither handler can dismiss the dialog or read the
        // binding after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    companion object
}
