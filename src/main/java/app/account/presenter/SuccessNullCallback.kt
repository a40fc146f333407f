package app.account.presenter

class SuccessNullCallback(private val result: mq.i_2) : () -> Unit {
    /**
     * No value is available, so null is sent as the success.
     */
    override fun invoke() {
        this.result.success(null)
    }
}
