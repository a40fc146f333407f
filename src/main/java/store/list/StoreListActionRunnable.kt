/*
 * Rx Action run against StoreListUseCaseImpl: action 0 calls hideLoading, and any other value
 * emits false on filterLoadingTrigger.
 */
package store.list

import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl
import io.reactivex.rxjava3.functions.Action

class StoreListActionRunnable(private val model: StoreListUseCaseImpl, private val action: Int): Action {

    override fun run() {
        when (action) {
            0 -> model.hideLoading()
            else -> model.filterLoadingTrigger.onNext(false)
        }
    }
}
