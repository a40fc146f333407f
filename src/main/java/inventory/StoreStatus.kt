package inventory

import app.account.presenter.StockStatus2

/**
 * A recommended store's stock of the product: its status, and whether the product can be bought
 * there for order and pick-up.
 */
data class StoreStatus(
    val storeInvPurchaseAvailable: Boolean,
    val stockStatus: StockStatus2
)
