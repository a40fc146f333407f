package storefilter

import wx.Logger

internal object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // Only logs the throwable; it is not rethrown or otherwise handled.
        Logger.log("error $it")
    }

}
