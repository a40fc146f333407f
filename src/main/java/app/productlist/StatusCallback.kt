/*
 * Passes each paging status to the footer cell's setStatus, always with true.
 */
package app.productlist

import paging.adapter.PagingStatus

private class StatusCallback(
    private val footerCell: FooterCell
) : (PagingStatus) -> Unit {

    override fun invoke(status: PagingStatus) {
        footerCell.setStatus(status, true)
    }

}
