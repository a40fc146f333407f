package app.payment2

import provision.ProvisionState

/** Passes the linkage states that change what the card list may do: enabled, disabled and blocked. */
object LinkageStateFilter : (ProvisionState) -> Boolean {
    override fun invoke(state: ProvisionState): Boolean = !state.isUnregistered()
}
