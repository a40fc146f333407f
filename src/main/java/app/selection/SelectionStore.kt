package app.selection

import app.onboarding.OnboardingStep.Companion.GenderOption
import app.onboarding.model.NewOnboardingCategoryBusinessModel
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel

/**
 * The shopping preferences chosen on the preference screens, held in memory while the member
 * edits them: the genders, the categories and the fashion tastes (each taste with the gender
 * title it was chosen under).
 */
object SelectionStore {
    val selectedGender: MutableList<GenderOption> = ArrayList()
    val selectedCategory: MutableList<NewOnboardingCategoryBusinessModel> = ArrayList()
    val selectedFashionTaste: MutableList<Pair<String, NewOnboardingFashionTasteBusinessModel>> = ArrayList()

    /** True while at least one gender is chosen. */
    fun isGenderSelected(): Boolean = selectedGender.isNotEmpty()

    /** Forgets every choice. */
    fun clear() {
        selectedGender.clear()
        selectedCategory.clear()
        selectedFashionTaste.clear()
    }
}
