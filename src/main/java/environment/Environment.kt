package environment

/**
 * The backend environment that the build talks to. Deep-link routing registers the test hosts
 * only outside production.
 */
enum class Environment {
    PRODUCTION,
}
