package app.payment.credit

/**
 * An activity of the payment screens that hosts their fragments in one container; a screen opens
 * a page (e.g. terms of use) by replacing the fragment in [fragmentContainerId].
 */
interface FragmentContainerHost {

    /** The id of the view that holds the current page's fragment. */
    fun fragmentContainerId(): Int
}
