/*
 * Returns the gaLabel of the FashionTasteOption whose type equals fashionTasteName, or the text
 * "null"; women and men options of one style share type and label, so either match gives the same
 * label.
 */
package app.onboarding

import app.onboarding.OnboardingStep.Companion.FashionTasteOption
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel

object FashionTasteLabelMapper : (NewOnboardingFashionTasteBusinessModel) -> String {
    override fun invoke(model: NewOnboardingFashionTasteBusinessModel): String {
        val byType = FashionTasteOption.values().associateBy { it.type }
        return byType[model.fashionTasteName]?.gaLabel.toString()
    }
}
