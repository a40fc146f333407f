package provision

/**
 * The pay status that the membership screen forwards on its store subject: the stored
 * [ProvisionState] (enable, unregistered, blocked, disable).
 */
typealias DeactivationState = ProvisionState
