/*
 * Returns the given gender's gaLabel, such as "women" for WOMEN.
 */
package app.onboarding

import app.onboarding.OnboardingStep.Companion.GenderOption

object GenderLabelMapper : (GenderOption) -> String {
    override fun invoke(gender: GenderOption): String {
        return gender.gaLabel
    }
}
