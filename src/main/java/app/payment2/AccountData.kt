package app.payment2

import provision.Account2

/** The registered payment methods, the default one flagged isDefault. */
data class AccountData(val accounts: List<Account2>)
