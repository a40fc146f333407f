/*
 * A predicate that treats two category models as equal when their gaLabel matches, whatever their
 * other fields hold.
 */
package app.onboarding

import app.onboarding.model.NewOnboardingCategoryBusinessModel

class CategoryMatcher(private val category: NewOnboardingCategoryBusinessModel) :
    Function1<NewOnboardingCategoryBusinessModel, Boolean> {

    override fun invoke(it: NewOnboardingCategoryBusinessModel): Boolean =
        category.gaLabel == it.gaLabel

}
