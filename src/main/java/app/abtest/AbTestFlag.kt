package app.abtest

/**
 * The web front end a session is sent to, as the "marty_flag" cookie names it: the general
 * release (Gp, or Bypass for none), or the canary release and its control group.
 */
enum class AbTestFlag {
    Bypass,
    Gp,
    Canary,
    CanaryControl
}
