package app.payment2

/** The card list's status row (loading or error) under the name CardListFragment uses. */
typealias StatusItem = StatusCell

/** The card list's alert row (the usage limit notice) under the name CardListFragment uses. */
typealias ListItem = PaymentUsageLimitCell
