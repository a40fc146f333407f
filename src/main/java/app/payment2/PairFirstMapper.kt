/*
 * Extracts the first element of a pair whose first is a CardRegistrationEntity.
 */
package app.payment2

import entity.CardRegistrationEntity

object PairFirstMapper : (Pair<CardRegistrationEntity, *>) -> CardRegistrationEntity {
    override fun invoke(pair: Pair<CardRegistrationEntity, *>) = pair.first
}
