package app.account.presenter

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Only logs; the error is neither rethrown nor passed on.
        wx.a_2.a.e("error: ${throwable.message}", throwable)
    }
}
