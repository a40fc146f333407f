/*
 * Shows the presenter's loading indicator each time a Disposable arrives; the Disposable itself is
 * not used.
 */
package app.store

import kotlin.jvm.functions.Function1
import io.reactivex.rxjava3.disposables.Disposable

class RefreshTrigger(
    private val self: SelectedStorePresenter
) : Function1<Disposable, Unit> {

    override fun invoke(it: Disposable) {
        self.showLoading()
    }
}
