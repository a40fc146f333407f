package store.list

import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl
import gs.a_2

class StoreListActionRunnable(private val model: StoreListUseCaseImpl, private val action: Int): a_2 {

    override fun run() {
        // Action 0 hides loading; any other value emits false to filterLoadingTrigger.
        when (action) {
            0 -> model.hideLoading()
            else -> model.filterLoadingTrigger.g(false)
        }
    }
}
