/*
 * Logs a use-case error, derives its type from getErrorType with the given ConnectionState, and
 * hands an ErrorInfo holding the error, type, retry and fallback to the owner's handleFailure.
 */
package app.account.presenter

import logging.Logger

/**
 * for handling error cases in use cases
 */
class UseCaseErrorHandler(
    private val owner: BaseViewModel,
    private val mapper: ErrorInfo.ConnectionState,
    private val retry: () -> Unit,
    private val fallback: ErrorInfo.ResolutionType
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.logError("error on useCase level", e)
        val errorType = e.getErrorType(mapper)
        val info = ErrorInfo(e, errorType, retry, fallback)
        owner.handleFailure(info)
    }
}
