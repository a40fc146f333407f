package flutterdata

import methodchannel.MethodResult

/**
 * Answers CREATE_SEARCH_HISTORY once the entry is stored.
 */
class HistorySuccessCallback(private val result: MethodResult) : (Any?) -> Unit {

    override fun invoke(stored: Any?) {
        result.success(null)
    }
}
