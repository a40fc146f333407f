package app.payment

import android.os.CountDownTimer
import app.config.Signal

/**
 * Counts down to blockedUntil (epoch milliseconds), the end of a card registration block, and then
 * tells paymentDataManager's blockRegistrationEnded that registration is open again.
 */
class CountdownTimer(blockedUntil: Long, private val paymentDataManager: PaymentDataManager) :
    CountDownTimer(blockedUntil - System.currentTimeMillis(), 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        paymentDataManager.blockRegistrationEnded.onNext(Signal)
    }
}
