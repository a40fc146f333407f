/*
 * Stores a newly received gender list on the view model, then calls genderListChanged's g with
 * InstanceHolder.INSTANCE. The list is assigned first, so anything reached through that call reads
 * the new list.
 */
package app.onboarding

import app.onboarding.model.NewOnboardingGenderBusinessModel
import app.config.InstanceHolder

class GenderListUpdater(private val viewModel: NewOnBoardingViewModel) :
    Function1<List<NewOnboardingGenderBusinessModel>, Unit> {

    override fun invoke(it: List<NewOnboardingGenderBusinessModel>) {
        viewModel.genderList = it as MutableList<NewOnboardingGenderBusinessModel>
        viewModel.genderListChanged.g(InstanceHolder.INSTANCE)
    }

}
