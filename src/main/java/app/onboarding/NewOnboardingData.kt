package app.onboarding

import app.onboarding.OnboardingStep.Companion.CategoryOption
import app.onboarding.OnboardingStep.Companion.FashionTasteOption

/**
 * Base definition of the on-boarding options based on the user's gender.
 */
data class NewOnboardingData(
    val categoryList: List<CategoryOption>,
    val fashionTasteList: List<FashionTasteOption>
)
