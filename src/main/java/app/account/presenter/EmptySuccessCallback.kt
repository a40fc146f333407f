package app.account.presenter

class EmptySuccessCallback(private val result: mq.i_2) : () -> Unit {
    override fun invoke() {
        // Signals completion with a null success value.
        result.success(null)
    }
}
