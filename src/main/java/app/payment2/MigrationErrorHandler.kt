package app.payment2

/** Listing the cards on file failed; the list shows no migration section. */
object MigrationErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error, "CardList migration card list failed")
    }
}
