package app.onboarding

import app.account.presenter.StreamsHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.config.InstanceHolder
import app.onboarding.model.NewOnboardingCategoryBusinessModel
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel
import app.onboarding.model.NewOnboardingGenderBusinessModel
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

interface NewOnboardingUseCase : StreamsHolder {
    fun observeLoginStatusChanges(): Observable<InstanceHolder>
    fun completeOnboarding(): Completable
    fun loadOnboardingData(): Observable<List<NewOnboardingGenderBusinessModel>>
    fun savePreferenceJson(selectedJsonData: String)
    fun observePreferenceJson(): Observable<String>

    fun skipOnboarding()
    /**
     * ArrayList<*> allows any element type, so the compiler does not check what the caller passes.
     */
    fun loadFashionTastes(genderList: ArrayList<OnboardingStep.Companion.GenderOption>): Observable<ArrayList<Pair<String, MutableList<NewOnboardingFashionTasteBusinessModel>>>>
    fun loadCategories(genderList: ArrayList<OnboardingStep.Companion.GenderOption>): Observable<List<NewOnboardingCategoryBusinessModel>>

    /** Stores the start-up consent (the CCPA notice) as given; the same store as [completeOnboarding]. */
    fun submitStartupConsent(): Completable = completeOnboarding()

    /** Whether the start-up consent is stored as given. */
    fun fetchCcpaStatus(): Single<Boolean>

    /** The gender rows of the preference choices: the same list as [loadOnboardingData]. */
    fun fetchGenderList(): Observable<List<NewOnboardingGenderBusinessModel>> = loadOnboardingData()

    /** Marks the onboarding as done: the same as [skipOnboarding]. */
    fun skipOnBoarding() = skipOnboarding()
}
