package app.account

/**
 * Clears error state on error
 */
class ClearOnError(private val repository: AccountRepository) : (Throwable) -> Unit {
    
    /**
     * Any error clears the state. The error itself is not inspected.
     */
    override fun invoke(error: Throwable) {
        repository.errorState.clear()
    }
}
