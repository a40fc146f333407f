package app.payment2

import provision.ProvisionState

/** The pay status was loaded when the list attached; the list's own streams show it. */
object StoreLoadHandler : (ProvisionState) -> Unit {
    override fun invoke(state: ProvisionState) {
        timber.log.Timber.d("CardList pay status = $state")
    }
}
