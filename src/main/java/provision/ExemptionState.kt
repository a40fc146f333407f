package provision

/** The deactivation state under the name the card list uses. */
typealias ExemptionState = DeactivationState
