package paging.adapter

import com.xwray.groupie.Section as BankListSection

/**
 * Removes the footer group from the section and notifies the changed item range.
 */
internal class ReleaseStickyAction(private val controller: BankListSection) : () -> Unit {

    override fun invoke() {
        if (controller.footer != null) {
            // Unregister before dropping the reference so the old footer stops notifying the
            // controller.
            controller.footer!!.unregisterGroupDataObserver(controller)
            // Counted before clearing, since the count afterwards no longer includes the old
            // footer.
            val itemCount = controller.getFooterItemCount()

            controller.footer = null
            val newItemCount = controller.getFooterItemCount()
            if (itemCount > 0) {
                controller.notifyItemRangeRemoved(controller.getItemCountWithoutFooter(), itemCount)
            }
            // Notifies an insertion only if a count is still reported with the footer cleared.
            if (newItemCount > 0) {
                controller.notifyItemRangeInserted(controller.getItemCountWithoutFooter(), newItemCount)
            }
        }
    }
}
