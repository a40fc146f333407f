/*
 * Holds the notification preferences and two PublishSubject click streams, which
 * PushNotificationDialog debounces and handles to open settings or to close.
 */
package app.message2

import androidx.lifecycle.ViewModel
import events.ClickEvent
import app.prefs.ReviewPrompt
import io.reactivex.rxjava3.subjects.PublishSubject

class PushNotificationViewModel(val notificationPreferences: ReviewPrompt) : ViewModel() {
    val openAppSettingClicks: PublishSubject<ClickEvent> = PublishSubject.create()
    val closeDialog: PublishSubject<ClickEvent> = PublishSubject.create()
}
