package app.home3

import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel

internal class OrderDetailsHandler(
    private val fragment: HomeFragment
) : Function1<Pair<String, OrderDetailBusinessModel>, Unit> {

    override fun invoke(p1: Pair<String, OrderDetailBusinessModel>) {
        val orderNo = p1.first
        val orderDetailBusinessModel = p1.second

        // Shows the status only after PickUpOrderHandler set the flag, then clears it so it is
        // shown once.
        if (fragment.isTutorialShown) {
            orderDetailBusinessModel.let {
                // Missing delivery date or store name is shown as empty text, and a missing
                // quantity as "0".
                fragment.navigator.showOrderStatus(
                    orderNo,
                    it.no,
                    it.delivery?.deliveryDateToText ?: "",
                    it.pickUpStore?.name ?: "",
                    (it.totalQuantity ?: 0).toString()
                )
                fragment.isTutorialShown = false
            }
        }

        // remove the order no from the activity's intent
        fragment.activity?.apply {
            // Runs whether or not the status was shown; nothing happens when activity is null.
            intent?.removeExtra("order no")
        }
    }
}
