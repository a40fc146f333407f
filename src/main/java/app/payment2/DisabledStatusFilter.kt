package app.payment2

/** Passes the user statuses in which pay is stopped (disabled or blocked). */
object DisabledStatusFilter : (UserStatus) -> Boolean {
    override fun invoke(status: UserStatus): Boolean =
        status.payStatus.isDisabled() || status.payStatus.isBlocked()
}
