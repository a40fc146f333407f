package app.onboarding

import app.account.presenter.StreamsHolder
import es.b_2
import es.l_2
import ps.f0_2
import ps.g0_2

interface NewOnboardingUseCase : StreamsHolder {
    fun getOnboardingStatus(): g0_2
    fun completeOnboarding(): b_2
    fun loadOnboardingData(): f0_2
    fun saveLanguage(language: String)
    fun observeLanguage(): l_2<String>

    fun skipOnboarding()
    /**
     * ArrayList<*> allows any element type, so the compiler does not check what the caller passes.
     */
    fun saveCategories(categories: ArrayList<*>): f0_2
    fun saveFashionTastes(fashionTastes: ArrayList<*>): f0_2
}
