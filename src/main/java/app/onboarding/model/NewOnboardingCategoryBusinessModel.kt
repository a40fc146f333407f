package app.onboarding.model

/**
 * isSelected is a var, and it is part of equals and hashCode, so toggling it changes equality.
 */
data class NewOnboardingCategoryBusinessModel(
    val categoryName: Int,
    val gaLabel: String,
    var isSelected: Boolean
) {
    /** The category's code in the stored preferences and in analytics: its gaLabel. */
    val categoryCode: String
        get() = gaLabel
}
