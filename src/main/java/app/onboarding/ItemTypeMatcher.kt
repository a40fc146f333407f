/*
 * A predicate that accepts a fashion-taste model when its fashionTasteName equals the captured
 * model's, so a selected copy and an unselected copy still match.
 */
package app.onboarding

import app.onboarding.model.NewOnboardingFashionTasteBusinessModel

class ItemTypeMatcher(private val model: NewOnboardingFashionTasteBusinessModel) :
    Function1<NewOnboardingFashionTasteBusinessModel, Boolean> {

    override fun invoke(it: NewOnboardingFashionTasteBusinessModel): Boolean =
        it.fashionTasteName == model.fashionTasteName

}
