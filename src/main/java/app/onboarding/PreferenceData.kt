package app.onboarding

/**
 * The shopping preferences chosen in onboarding or in the preference settings, stored as JSON
 * (Gson) through [NewOnboardingUseCase.savePreferenceJson]: category codes, gender labels and, per
 * gender key, the selected fashion taste codes.
 */
data class PreferenceData(
    val categories: List<String>,
    val genders: List<String>,
    val fashionTastes: Map<String, List<String>>
)
