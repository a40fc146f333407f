package app.webauth

/**
 * The plain ApiMethod, for a call that carries no callback data.
 */
class DefaultApiMethod : ApiMethod()
