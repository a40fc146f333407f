/*
 * Takes the first preference JSON the onboarding use case emits, parses it into PreferenceData and
 * refills SelectionStore from it before passing the data on. Blank, null-result or malformed JSON
 * becomes an empty PreferenceData, so bad JSON yields one empty value rather than an error.
 * Restoring clears the store, then adds genders, categories and fashion tastes.
 */
package app.preference

import app.onboarding.NewOnboardingUseCase
import app.onboarding.OnboardingStep
import app.onboarding.PreferenceData
import app.onboarding.model.NewOnboardingCategoryBusinessModel
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel
import app.selection.SelectionStore
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.core.Observable

/**
 * Reads the preferences that the onboarding stored as JSON (NewOnboardingUseCase.savePreferenceJson,
 * read back by observePreferenceJson) and puts them into [SelectionStore].
 */
class ShoppingPreferenceUseCaseImpl(private val onboardingUseCase: NewOnboardingUseCase) : ShoppingPreferenceUseCase {

    /**
     * take(1) completes after the first JSON, so each call emits at most one value.
     */
    override fun fetchSelectedOnBoarding(): Observable<PreferenceData> =
        onboardingUseCase.observePreferenceJson()
            .take(1)
            .map { json ->
                val data = parse(json)
                // restore runs inside map, so SelectionStore is refilled before the subscriber
                // sees the data.
                restore(data)
                data
            }

    private fun parse(json: String): PreferenceData {
        val empty = PreferenceData(emptyList(), emptyList(), emptyMap())
        if (json.isBlank()) return empty
        return try {
            // fromJson can return null, for example for the JSON text "null", hence the fallback.
            Gson().fromJson(json, PreferenceData::class.java) ?: empty
        } catch (e: JsonSyntaxException) {
            empty
        }
    }

    private fun restore(data: PreferenceData) {
        // Clearing first keeps selections from an earlier call from mixing in.
        SelectionStore.clear()
        // distinct adds a gender stored twice only once.
        val genders = data.genders.orEmpty().map { OnboardingStep.Companion.GenderOption.fromGaLabel(it) }.distinct()
        SelectionStore.selectedGender.addAll(genders)
        val categories = OnboardingStep.Companion.CategoryOption.values()
            .filter { it.gaLabel in data.categories.orEmpty() }
            .map { NewOnboardingCategoryBusinessModel(it.type, it.gaLabel, true) }
        // Categories are added in CategoryOption's declaration order, not the stored order.
        SelectionStore.selectedCategory.addAll(categories)
        // Fashion tastes are stored per gender key (the gender's name in lower case, which is its
        // label); the selection keys them by the gender's name.
        data.fashionTastes.orEmpty().forEach { (genderKey, codes) ->
            val gender = OnboardingStep.Companion.GenderOption.fromGaLabel(genderKey)
            // Only the gender's own tastes whose label is among the stored codes are kept; unknown
            // codes drop out.
            OnboardingStep.getFashionTastesFor(gender)
                .filter { it.gaLabel in codes.orEmpty() }
                .forEach {
                    SelectionStore.selectedFashionTaste.add(
                        gender.name to NewOnboardingFashionTasteBusinessModel(it.type, it.img, it.gaLabel, true)
                    )
                }
        }
    }
}
