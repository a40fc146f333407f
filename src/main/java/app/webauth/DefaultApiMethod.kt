package app.webauth

/**
 * ApiMethod is sealed, so this subclass must stay in the same package and module.
 */
class DefaultApiMethod : ApiMethod()
