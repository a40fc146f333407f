package provision

/** The card list's payment method under the name some of its screens use. */
typealias Account = Account2
