package app.onboarding

import app.account.presenter.StreamsHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

interface NewOnboardingUseCase : StreamsHolder {
    fun getOnboardingStatus(): ObservableMap<*, *>
    fun completeOnboarding(): Completable
    fun loadOnboardingData(): ObservableJust<*>
    fun saveLanguage(language: String)
    fun observeLanguage(): Observable<String>

    fun skipOnboarding()
    /**
     * ArrayList<*> allows any element type, so the compiler does not check what the caller passes.
     */
    fun saveCategories(categories: ArrayList<*>): ObservableJust<*>
    fun saveFashionTastes(fashionTastes: ArrayList<*>): ObservableJust<*>
}
