package app.startup

import io.reactivex.rxjava3.functions.Action

class FcmTokenRunnable(
    private val owner: StartupPresenter,
    private val kind: Int
) : Action {
    // Kind 0 clears the pending retry; any other kind fails the token registration.
    override fun run() {
        when (kind) {
            0 -> {
                // Cleared before the emit, so anything the emit runs synchronously sees no pending
                // retry.
                owner.retryPending = false
                owner.memberIdLoading.onNext(true)
            }
            else -> owner.shouldRegisterFcmToken.onError(Throwable("FCM token is empty"))
        }
    }
}
