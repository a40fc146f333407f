/*
 * Hands a throwable's message to the callback, empty when the message is null.
 */
package app.account.presenter

/**
 * エラー発生時のコールバック呼び出し
 */
class ErrorMessageForwarder(
    private val callback: (String) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.invoke(error.message.orEmpty())
    }
}
