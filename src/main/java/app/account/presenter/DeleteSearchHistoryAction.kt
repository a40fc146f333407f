/*
 * Deletes the query-history entry at the given index through the search history repository and
 * answers the Flutter call with success or an error.
 */
package app.account.presenter

import app.filter.section.QueryHistoryItem
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import io.flutter.plugin.common.MethodChannel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class DeleteSearchHistoryAction(
    private val index: Int,
    private val viewModel: FlutterSingleContainerViewModel,
    private val callback: MethodChannel.Result
) : (QueryHistoryItem) -> Unit {
    override fun invoke(history: QueryHistoryItem) {
        // 履歴のインデックスからIDを取得して削除
        val order = history.value.getOrNull(index)
        val id = order?.rowId
        when (id) {
            // A missing entry or row id fails the call without touching the repository.
            null -> callback.error("", "Can't find id in deleting search history", "")
            else -> viewModel.searchHistoryRepository.delete(id).subscribeBy(
                onError = DeleteSearchHistoryFailureHandler(callback),
                onComplete = SuccessCallback(callback)
            ).addTo(viewModel.disposables)
        }
    }
}
