package app.onboarding.model

/**
 * isSelected is a var, and it is part of equals and hashCode, so toggling it changes equality.
 */
data class NewOnboardingFashionTasteBusinessModel(
    val fashionTasteName: Int,
    val fashionTasteImage: Int,
    var isSelected: Boolean,
    val gaLabel: String
)
