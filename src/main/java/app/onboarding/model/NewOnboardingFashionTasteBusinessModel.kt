package app.onboarding.model

/**
 * isSelected is a var, and it is part of equals and hashCode, so toggling it changes equality.
 */
data class NewOnboardingFashionTasteBusinessModel(
    val fashionTasteName: Int,
    val fashionTasteImage: Int,
    val gaLabel: String,
    var isSelected: Boolean
) {
    /** The taste's code in the stored preferences and in analytics: its gaLabel. */
    val fashionTasteCode: String
        get() = gaLabel
}
