/*
 * Runs a keyword product search through the view model, marked with a retry resolution.
 */
package app.productlist2

import app.account.presenter.ErrorInfo

internal class RetryProductFetchAction(
    private val viewModel: SearchProductsViewModel,
    private val productCode: String?,
    private val colorCode: String?,
    private val sizeCode: String
) : Function0<Unit> {
    /**
     * The retry action is a new instance with the same codes, so each retry runs this search again
     * and offers retry once more.
     */
    override fun invoke(): Unit = viewModel.executeCallWithResolution(
        call = viewModel.searchDataManager.searchProductsByKeyword(productCode, colorCode, sizeCode),
        resolution = ErrorInfo.Resolution.RETRY,
        action = RetryProductFetchAction(viewModel, productCode, colorCode, sizeCode)
    )
}
