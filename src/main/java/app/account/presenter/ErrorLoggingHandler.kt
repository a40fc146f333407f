package app.account.presenter

class ErrorLoggingHandler(private val errorHandler: (Throwable) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Logs before delegating, so the log is written even if the handler throws.
        wx.a_2.a.h("error on useCase level", throwable)
        this.errorHandler(throwable)
    }
}
