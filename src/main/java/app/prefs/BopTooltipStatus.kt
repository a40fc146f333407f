package app.prefs

/**
 * Where the pickup tooltip stands; stored by its ordinal. The entries follow ChatState's, which
 * is the name the home screen reads it by, so the ordinals of the two match.
 */
enum class BopTooltipStatus {
    UNUSED,
    FIRST,
    MORE,
    CLOSED,
}
