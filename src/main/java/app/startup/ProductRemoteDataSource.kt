package app.startup

import logging.Logger

/**
 * Compares the stored member id with the one that startup just fetched; when they differ the
 * FCM registration check runs for the fetched one.
 */
class ProductRemoteDataSource(
    private val presenter: StartupPresenter,
    private val memberId: String
) : (String) -> Unit {
    override fun invoke(storedMemberId: String) {
        Logger.sink.info("--- stored member id: $storedMemberId, fetched: $memberId")
        if (storedMemberId != memberId) {
            presenter.showMessage(memberId)
        }
    }
}
