package app.account.presenter

class ErrorResultCallback(private val result: mq.i_2) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The throwable is not forwarded; every failure gives the same empty error.
        this.result.error("", "", "")
    }
}
