package app.webview

import com.dorritor.ja.catalogue.ext.getHostComponent

/**
 * Runs when the Bodygram estimation page has produced its estimation token for the user: keeps the
 * token as the size recommendation token, tells the product page that its recommendation changed,
 * and closes the estimation page.
 */
class EstimationResultHandler(
    private val fragment: WebViewFragment2,
    private val productId: String
) : (String) -> Unit {

    override fun invoke(estimationToken: String) {
        timber.log.Timber.d("Bodygram estimation done for product $productId")
        val dataManager = fragment.webViewModel.webDataManager
        dataManager.setRecommendationToken(estimationToken)
        dataManager.notifyRecommendationUpdated()
        fragment.getHostComponent()?.run {
            navigationController.close(currentScreen)
        }
    }
}
