package flutterdata

import app.account.AccountInfo
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The fallback of [FlutterSingleContainerViewModel]'s account-linkage stream when it fails: the
 * failure is logged, reads as "not linked" on the view model's linkageStatus, and the stream ends.
 * [kind] names the stream in the log (0: account linkage).
 */
class LinkageChangeFunction(
    private val viewModel: FlutterSingleContainerViewModel,
    private val kind: Int
) : Function<Throwable, ObservableSource<AccountInfo>> {

    override fun apply(error: Throwable): ObservableSource<AccountInfo> {
        timber.log.Timber.e(error, "linkage stream %d failed", kind)
        viewModel.linkageStatus.onNext(false)
        return Observable.empty()
    }
}
