/*
 * Ignores the Boolean it receives and calls reset on the footer cell.
 */
package app.productlist

private class ResetCallback(
    private val footerCell: FooterCell
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        footerCell.reset()
    }

}
