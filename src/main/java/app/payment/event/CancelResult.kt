package app.payment.event

/**
 * The signal that PaymentDataManager.cancelResultSubject carries when a pending payment result is
 * dropped (a new sign-in or a new linkage starts).
 */
object CancelResult
