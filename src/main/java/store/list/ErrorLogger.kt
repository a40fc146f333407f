package store.list

import wx.Logger

object ErrorLogger: (Throwable) -> Unit {
    /**
     * Passes the throwable as well as its message, so the stack trace is logged too.
     */
    override fun invoke(e: Throwable) {
        Logger.e("error: ${e.message}", e)
    }
}
