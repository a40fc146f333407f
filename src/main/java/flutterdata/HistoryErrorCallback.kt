package flutterdata

import methodchannel.MethodResult

/**
 * Answers CREATE_SEARCH_HISTORY with an error when the entry could not be stored.
 */
class HistoryErrorCallback(private val result: MethodResult) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        result.error("", "Create search history failed", "")
    }
}
