package app.store

import kotlin.jvm.functions.Function1

class RefreshTrigger(
    private val self: SelectedStorePresenter
) : Function1<fs.b_2, Unit> {

    /**
     * The incoming value is ignored; every emission shows loading.
     */
    override fun invoke(it: fs.b_2) {
        self.showLoading()
    }
}
