package account

/**
 * The account manager that App keeps from the component for the life of the process. No caller
 * uses a member of it.
 */
interface AccountManager
