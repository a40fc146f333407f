package store.list

import wx.Logger

object FetchErrorLogger: (Throwable) -> Unit {
    /**
     * Logs the message along with the throwable, keeping the full stack trace.
     */
    override fun invoke(e: Throwable) {
        Logger.e("error: ${e.message}", e)
    }
}
