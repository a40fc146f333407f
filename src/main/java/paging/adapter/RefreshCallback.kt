package paging.adapter

import items.BankListSection

private class RefreshCallback(private val controller: BankListSection) : () -> Unit {

    /**
     * Defers refresh() until invoked; creating this does not refresh anything.
     */
    override fun invoke(): Unit = controller.refresh()
}
