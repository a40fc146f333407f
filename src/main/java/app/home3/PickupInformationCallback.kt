package app.home3

/**
 * The close button of the pick-up information tooltip: closes the tooltip.
 */
internal class PickupInformationCallback(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.pickupInformationPopup?.balloon?.dismiss()
    }
}
