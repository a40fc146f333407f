/*
 * Holds an optional gender and an optional parameter, both null by default.
 */
package app.home3

data class ChangeGenderParameter(
    val gender: String? = null,
    val parameter: String? = null,
)
