package paging.adapter

import com.xwray.groupie.Section as BankListSection

/**
 * Hides a visible placeholder and clears it from the section.
 */
internal class ResetStateAction(private val controller: BankListSection) : () -> Unit {

    override fun invoke() {
        if (controller.isPlaceholderVisible && controller.placeholder != null) {
            controller.isPlaceholderVisible = false
            // The removed range starts after the header items. Its size is read while the
            // placeholder is still set.
            controller.notifyItemRangeRemoved(
                controller.getHeaderItemCount(),
                controller.placeholder!!.getItemCount()
            )
        }
        // Cleared even when it was not visible, so no stale placeholder remains.
        controller.placeholder = null
    }
}
