/*
 * Callback that pushes the Signal object into reloadSignal on the owner's tabListVm.
 */
package app.productlist

import app.config.Signal

/**
 * TabReloadAction class.
 */
internal class TabReloadAction(
    private val owner: ProductListTabFragment
) : () -> Unit {

    // kotlin.jvm.functions.Function0<kotlin.Unit>

    override fun invoke() {
        owner.tabListVm.reloadSignal.onNext(Signal)
    }
}
