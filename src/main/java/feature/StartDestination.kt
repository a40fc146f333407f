package feature

/**
 * A screen the app is sent to before Home can be shown.
 */
enum class StartDestination {
    ONBOARDING
}
