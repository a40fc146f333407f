/*
 * Returns the gaLabel of the CategoryOption whose type equals the model's categoryName; with no
 * match, toString on null yields the text "null".
 */
package app.onboarding

import app.onboarding.OnboardingStep.Companion.CategoryOption
import app.onboarding.model.NewOnboardingCategoryBusinessModel

object CategoryLabelMapper : (NewOnboardingCategoryBusinessModel) -> String {
    override fun invoke(model: NewOnboardingCategoryBusinessModel): String {
        val byType = CategoryOption.values().associateBy { it.type }
        return byType[model.categoryName]?.gaLabel.toString()
    }
}
