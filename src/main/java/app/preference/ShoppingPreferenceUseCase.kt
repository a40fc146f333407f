package app.preference

import app.onboarding.PreferenceData
import io.reactivex.rxjava3.core.Observable

/**
 * The shopping preferences saved by the member (genders, categories and fashion tastes).
 */
interface ShoppingPreferenceUseCase {
    /**
     * Loads the saved preferences into the selection the preference screen edits, then emits them
     * once; an empty preference when none are saved.
     */
    fun fetchSelectedOnBoarding(): Observable<PreferenceData>
}
