package paging.adapter

import com.xwray.groupie.Section as BankListSection

internal class RefreshCallback(private val controller: BankListSection) : () -> Unit {

    /**
     * Defers refresh() until invoked; creating this does not refresh anything.
     */
    override fun invoke(): Unit = controller.refreshEmptyState()
}
