/*
 * Tests a provision state, returning true when it reports being unregistered.
 */
package app.payment2

import provision.ProvisionState

val IsUnregisteredPredicate = { p: ProvisionState -> p.isUnregistered() }
