/*
 * Ignores the loading state and only calls updateUserId on the view model's
 * firebaseAnalyticsManager.
 */
package app.onboarding

import loading.LoadingState

class ConsentResultHandler(private val viewModel: NewOnboardingViewModel) : (LoadingState) -> Unit {
    override fun invoke(loadingState: LoadingState) {
        viewModel.firebaseAnalyticsManager.updateUserId()
    }
}
