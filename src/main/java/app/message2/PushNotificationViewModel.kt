package app.message2

import androidx.lifecycle.ViewModel
import app.config.ClickEvent
import app.prefs.ReviewPrompt

class PushNotificationViewModel(val notificationPreferences: ReviewPrompt) : ViewModel() {
    /**
     * The dialog subscribes to both streams in onCreateDialog, and each emission runs one click
     * handler.
     */
    val openAppSettingClicks: bt.b_2<ClickEvent> = bt.b_2.create()
    val closeDialog: bt.b_2<ClickEvent> = bt.b_2.create()
}
