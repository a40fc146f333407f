package app.home3

/**
 * A gender tab found by HomeFragment.findGenderTabMatch: the gender that was searched for, and
 * the kind of match (2, the only value the code gives, is a match on a tab's text).
 */
data class GenderTabMatch(
    val gender: String?,
    val matchKind: Int
)
