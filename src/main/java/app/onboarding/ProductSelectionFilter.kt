package app.onboarding

import app.onboarding.model.NewOnboardingFashionTasteBusinessModel

/**
 * Matches the fashion taste group (a gender's name and its tastes) of the given gender, for
 * finding that group's position in the view model's list.
 */
class ProductSelectionFilter(
    private val gender: String?
) : (Pair<String, MutableList<NewOnboardingFashionTasteBusinessModel>>) -> Boolean {

    override fun invoke(group: Pair<String, MutableList<NewOnboardingFashionTasteBusinessModel>>): Boolean {
        return group.first == gender
    }
}
