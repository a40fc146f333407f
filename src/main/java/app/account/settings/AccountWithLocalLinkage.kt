/*
 * Pairs the captured account with a linkage flag; used as a SingleMap mapper.
 */
package app.account.settings

import app.account.AccountInfo as Account
import kotlin.Pair

class AccountWithLocalLinkage(private val account: Account): (Boolean) -> Pair<Account, Boolean>{
    override fun invoke(p1: Boolean): Pair<Account, Boolean> = account to p1
}
