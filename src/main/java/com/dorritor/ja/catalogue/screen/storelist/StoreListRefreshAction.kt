/*
 * A callable that, when invoked, resets the filters of the given StoreListUseCaseImpl.
 */
package com.dorritor.ja.catalogue.screen.storelist

class StoreListRefreshAction(
    val useCase: StoreListUseCaseImpl
) : () -> Unit {

    override fun invoke() {
        useCase.resetFilters()
    }
}
