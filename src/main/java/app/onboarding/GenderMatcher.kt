/*
 * A predicate that accepts a gender model when its genderName equals the captured option's type,
 * which is how loadOnboardingData builds genderName.
 */
package app.onboarding

import app.onboarding.model.NewOnboardingGenderBusinessModel

class GenderMatcher(private val gender: OnboardingStep.Companion.GenderOption) :
    Function1<NewOnboardingGenderBusinessModel, Boolean> {

    override fun invoke(it: NewOnboardingGenderBusinessModel): Boolean =
        it.genderName == gender.type

}
