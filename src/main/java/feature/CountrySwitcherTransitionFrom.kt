package feature

/**
 * The screen the country switcher was opened from. Sent to Dart lower-cased as "from" and to the
 * switcher activity by [name]; Dart hands it back with the chosen country.
 */
enum class CountrySwitcherTransitionFrom {
    ONBOARDING,
    WITHDRAW,
    SETTING,
}
