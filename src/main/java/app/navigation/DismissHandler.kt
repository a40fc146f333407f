package app.navigation

/**
 * A screen that closes its own dialogs (its progress dialog) when its work ends, so its host does
 * not close them for it.
 */
interface DismissHandler
