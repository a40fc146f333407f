package com.dorritor.ja.catalogue.notification

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.payment.PaymentDataManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import notification.NotificationUseCase

/**
 * The app's Firebase messaging service. It does no work of its own: a received push message (its
 * data, as JSON, under "message data") or a newly issued registration token (under "registration
 * token") is handed to FcmWorker through WorkManager, whose worker factory (App's
 * NotificationWorkerFactory) builds the worker with its use cases.
 */
class FcmService : FirebaseMessagingService() {

    /** Filled by FcmServiceMembersInjector from the app component. */
    lateinit var notificationManager: NotificationUseCase

    /** Filled by FcmServiceMembersInjector from the app component. */
    lateinit var paymentDataManager: PaymentDataManager

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        enqueue(Data.Builder().putString(MESSAGE_DATA, com.google.gson.Gson().toJson(message.data)).build())
    }

    override fun onNewToken(token: String) {
        enqueue(Data.Builder().putString(REGISTRATION_TOKEN, token).build())
    }

    private fun enqueue(input: Data) {
        WorkManager.getInstance(applicationContext)
            .enqueue(OneTimeWorkRequest.Builder(FcmWorker::class.java).setInputData(input).build())
    }

    companion object {
        /** The input key of a push message's data, which FcmWorker reads. */
        const val MESSAGE_DATA = "message data"

        /** The input key of a new registration token, which FcmWorker reads. */
        const val REGISTRATION_TOKEN = "registration token"
    }
}
