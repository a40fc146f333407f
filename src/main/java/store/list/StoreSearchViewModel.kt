package store.list

import androidx.lifecycle.ViewModel
import app.config.InstanceHolder
import bt.b_2

class StoreSearchViewModel : ViewModel() {
    /**
     * Exposed as a plain field so Java callers read it without a getter.
     */
    @JvmField
    val subject: b_2<InstanceHolder> = b_2.create()
}
