package app.environment

/**
 * The backend environment that a build targets; AppServiceProvider builds the ApiEndpoint of the
 * same name (Production here).
 */
enum class Environment {
    Production,
    Staging,
    Development,
    Test,
}
