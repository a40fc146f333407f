/*
 * Turns data handed to a WorkManager job into either a posted notification or a push token
 * registration. createWork reads two input keys. A message is parsed with Gson and, depending on
 * its type, is shown straight away or after an order-status load. A token is passed to
 * NotificationUseCase. showPushNotification builds a launch intent and two RemoteViews layouts,
 * can wait for a Glide bitmap, and hands the result to showNotification, which creates the default
 * channel and posts it. FcmWorkerFactory builds each worker with shared dependencies and a use
 * case taken from a provider.
 */
package com.dorritor.ja.catalogue.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorritor.ja.catalogue.ext.glideRequests
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.kr.catalogue.R

import analytics.AnalyticsTracker
import app.account.isTestAccount
import app.prefs.MutablePreferences
import app.prefs.UserSettings
import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle as s
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import model.PushMessage
import model.PushPayload
import com.google.firebase.crashlytics.FirebaseCrashlytics
import push.ChildWorkerFactory
import notification.NotificationUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Handles one enqueued job; its Result comes from the Single that createWork returns, and it also
 * disposes the use case it was given when stopped.
 */
class FcmWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val notificationUseCase: NotificationUseCase,
    private val appsFlyerManager: AnalyticsTracker,
    private val accountPreferences: UserSettings,
    private val commonPreferences: MutablePreferences
) : RxWorker(appContext, params) {

    private val disposables = CompositeDisposable()

    /**
     * Called by WorkManager when the job is stopped before it finishes; besides the local
     * CompositeDisposable it calls dispose() on the injected use case, so that instance is
     * disposed together with this worker.
     */
    override fun onStopped() {
        super.onStopped()
        disposables.dispose()
        notificationUseCase.dispose()
    }

    /**
     * The message key is checked before the token key, so input carrying both is handled only as a
     * message; input with neither key yields failure without doing any work.
     */
    override fun createWork(): Single<Result> {
        val messageString = params.inputData.getString("message data")
        val token = params.inputData.getString("registration token")

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext)

        return when {
            messageString != null -> {
                timber.log.Timber.d("FcmWorker :: handleMessage")

                val message = com.google.gson.Gson().fromJson(messageString, PushMessage::class.java)
                // Logged for every parsed message before its type is examined, so pushes that
                // later fail are counted too.
                appsFlyerManager.logPush()
                message.run {
                    when (type) {
                        "PAYMENT_COMPLETION" -> {
                            // The deep link's query carries payComplete=true plus title and body
                            // as given; with title "Paid" and body "Done" it ends in
                            // payComplete=true&title=Paid&body=Done.
                            showPushNotification(
                                message = body ?: "",
                                url = "https://www.shop.example/jp/member?payComplete=true&title=$title&body=$body",
                                messageId = null,
                                title = title,
                                deliveryId = "",
                                imageUrl = null,
                                deliveryIdType = deliveryIdType
                            )

                            // Runs after the notification is posted; any value it returns is not
                            // used, and the work reports success right after.
                            notificationUseCase.markPaymentCompleted(body ?: "")

                            Single.just(Result.success())
                        }
                        else -> {
                            var showOcrCnc = false
                            var ocrTitle = ""
                            var ocrMessage = ""

                            // return@run leaves the run block, so a missing payload and one Gson
                            // cannot parse both give null; parse errors are recorded in
                            // Crashlytics and do not fail the work.
                            val pushPayload = run {
                                payload?.let {
                                    return@run try {
                                        com.google.gson.Gson().fromJson(it, PushPayload::class.java)
                                    } catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                        null
                                    }
                                }
                                return@run null
                            }

                            // An OCR_CNC_RECEIVABLE detail with both a title and a store name counts as handled
                            if (pushPayload?.detail?.type == "OCR_CNC_RECEIVABLE") {
                                ocrTitle = pushPayload.detail.title ?: ""
                                ocrMessage = pushPayload.detail.message ?: ""
                                val ocrStoreName = pushPayload.detail.storeName ?: ""
                                showOcrCnc = ocrTitle.isNotEmpty() && ocrStoreName.isNotEmpty()
                            }

                            // Copied into local vals so the null check below can smart-cast them
                            // for loadOrderStatus.
                            val store = storeId
                            val order = orderId

                            // Without both ids no status is loaded and nothing is posted, and the
                            // result depends only on the OCR check: a complete OCR_CNC_RECEIVABLE
                            // detail succeeds and any other message fails.
                            if (order == null || store == null) {
                                if (showOcrCnc) {
                                    Single.just(Result.success())
                                } else {
                                    Single.just(Result.failure())
                                }
                            } else {
                                // orderId only decides whether this branch runs; the loader is
                                // given orderNo, or an empty string when that is null.
                                notificationUseCase.loadOrderStatus(store, orderNo ?: "")
                                        .map {
                                            // The loaded value is not read. The text comes from
                                            // the push, and the OCR title and message replace
                                            // title and body when showOcrCnc is true. storeId is
                                            // passed as the store name extra.
                                            showPushNotification(
                                                message = if (showOcrCnc) ocrMessage else body ?: "",
                                                url = "",
                                                messageId = null,
                                                title = if (showOcrCnc) ocrTitle else title,
                                                deliveryId = "",
                                                imageUrl = null,
                                                deliveryIdType = deliveryIdType,
                                                isOrder = true,
                                                orderNo = orderNo,
                                                storeName = storeId
                                            )
                                            // map runs once per emitted item, and each run posts a
                                            // notification. singleOrError turns an empty or
                                            // multi-item stream into an error. The doOnError above
                                            // sits upstream of singleOrError, so it does not
                                            // record that error.
                                            Result.success()
                                        }
                                        .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
                                        .singleOrError()
                            }
                        }
                    }
                }
            }
            // Reached only when no message data was passed.
            token != null -> {
                // Nothing to do when this token is already stored and the flag is set
                if (token == commonPreferences.getRegion() && commonPreferences.isFirstLaunch()) {
                    Single.just(Result.success())
                } else {
                    // When a user name is stored, only fetchRegistrationInfo runs; registerToken
                    // is reachable only in the other branch.
                    if (commonPreferences.getUserName().isNotEmpty()) {
                        // onErrorResumeWith completes instead of erroring, so a failed fetch still
                        // ends in Result.success and WorkManager does not retry.
                        notificationUseCase.fetchRegistrationInfo(token)
                                .onErrorResumeWith { it.onComplete() }
                                .doOnSubscribe { timber.log.Timber.d("FcmWorker :: handleToken") }
                                .toSingle { Result.success() }
                    } else {
                        // andThen starts the registration step only after the fetch completes, so
                        // a fetch error skips it; for test accounts the chain ends after the
                        // fetch.
                        notificationUseCase.fetchRegistrationInfo(token)
                                .andThen(
                                        if (accountPreferences.isTestAccount()) {
                                            Completable.complete()
                                        } else {
                                            notificationUseCase.registerToken(token, true)
                                        }
                                )
                                .onErrorResumeWith { it.onComplete() }
                                .doOnSubscribe { timber.log.Timber.d("FcmWorker :: handleToken") }
                                .toSingle { Result.success() }
                    }
                }
            }
            else -> {
                Single.just(Result.failure())
            }
        }
    }

    private fun showNotification(notification: Notification) {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Built on every post; re-creating an existing channel id does not reset the settings a
        // user has changed on it.
        val defaultChannel = NotificationChannel(
                applicationContext.getString(R.string.default_notification_channel_id),
                applicationContext.getString(R.string.text_app_notification_default_channel),
                NotificationManager.IMPORTANCE_DEFAULT
        )

        notificationManager.createNotificationChannel(defaultChannel)
        // toInt() keeps only the low 32 bits of the time, so ids repeat only after 2^32 ms (about
        // 49.7 days) and may be negative. Two posts in the same millisecond share an id, so the
        // second replaces the first.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    private fun showPushNotification(
        message: String?,
        url: String,
        messageId: String?,
        title: String?,
        deliveryId: String?,
        imageUrl: String?,
        deliveryIdType: String?,
        isOrder: Boolean = false,
        orderNo: String? = null,
        storeName: String? = null
    ) {
        val packageManager = applicationContext.packageManager
        // The app's own launch intent; when it is null, no data, extras or flags are added.
        val intent = packageManager.getLaunchIntentForPackage(applicationContext.packageName)

        if (intent != null) {
            // Of the two calls in createWork, only the payment one passes a url; that link becomes
            // the intent data, together with the message and delivery extras.
            if (url.isNotNullOrEmpty()) {
                intent.data = Uri.parse(url)
                intent.putExtra("messageId", messageId)
                intent.putExtra("messageDeliveryId", deliveryId)
                intent.putExtra("delivery_id_type", deliveryIdType)
                intent.putExtra("sp_key", PendingIntent.getActivity(applicationContext, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
            }

            // Set only by the order-status path; the fixed action string and the store and order
            // extras go to the launched activity.
            if (isOrder) {
                intent.action = "open order action"
                intent.putExtra("store name", storeName)
                intent.putExtra("order no", orderNo)
            }

            // CLEAR_TASK makes Android finish any activities already in the target task before
            // this one starts, when the intent also starts a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // Each notification's request code is its work's own id: intents that differ only in
        // extras (two orders' pushes) would otherwise resolve to the earlier PendingIntent.
        val contentIntent = PendingIntent.getActivity(applicationContext, id.hashCode(), intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // Same id as the channel that showNotification creates, so the notification lands in that
        // channel.
        val channelId = applicationContext.getString(R.string.default_notification_channel_id)
        val ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationResource = RemoteViews(applicationContext.packageName, R.layout.push_collapsed)
        // Falls back to a string resource when the push has no title; both layouts get the same
        // title and message.
        val titleValue = title ?: applicationContext.getString(R.string.text_app_notification_title)
        notificationResource.setTextViewText(R.id.push_collapsed_title, titleValue)
        notificationResource.setTextViewText(R.id.push_collapsed_message, message)

        val notificationResourceLarge = RemoteViews(applicationContext.packageName, R.layout.push_expanded)
        notificationResourceLarge.setTextViewText(R.id.push_expanded_title, titleValue)
        notificationResourceLarge.setTextViewText(R.id.push_expanded_message, message)

        // The decorated custom-view style, imported as s, has the system draw its standard header
        // around the custom collapsed and expanded layouts; auto-cancel removes the notification
        // once it is tapped.
        val builder = NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(s())
                .setCustomContentView(notificationResource)
                .setCustomBigContentView(notificationResourceLarge)
                .setAutoCancel(true)
                .setSound(ringtoneUri)
                .setContentIntent(contentIntent)

        // With an image, the notification is posted later from Glide's callbacks, possibly after
        // createWork's Result has already been returned.
        if (imageUrl.isNotNullOrEmpty()) {
            applicationContext.glideRequests()
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        // Clearing the load posts nothing; only the failure and success callbacks
                        // below post.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        // A failed image load still posts the notification, without the bitmap.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            timber.log.Timber.d("FcmWorker :: Load image failed")
                            val notification = builder.build()
                            showNotification(notification)
                        }

                        // Both RemoteViews get the bitmap before build(), so the posted
                        // notification includes it in both layouts.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            notificationResource.setImageViewBitmap(R.id.push_collapsed_image, resource)
                            notificationResourceLarge.setImageViewBitmap(R.id.push_expanded_image, resource)

                            val notification = builder.build()
                            showNotification(notification)
                        }
                    })
        } else {
            // Without an image, the notification is built and posted right away on the calling
            // thread.
            val notification = builder.build()
            showNotification(notification)
        }
    }

    /**
     * Creates FcmWorker instances with the same preference and analytics objects each time.
     */
    class FcmWorkerFactory(
        private val notificationUseCase: javax.inject.Provider<NotificationUseCase>,
        private val appsFlyerManager: AnalyticsTracker,
        private val accountPreferences: UserSettings,
        private val commonPreferences: MutablePreferences
    ) : ChildWorkerFactory {
        /**
         * get() is called for every worker, so each one receives whatever the provider returns at
         * creation time. The other three dependencies are the same references for every worker.
         */
        override fun create(appContext: Context, params: WorkerParameters): FcmWorker {
            return FcmWorker(
                    appContext,
                    params,
                    notificationUseCase.get(),
                    appsFlyerManager,
                    accountPreferences,
                    commonPreferences
            )
        }
    }
}
