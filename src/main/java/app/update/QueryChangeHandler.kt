/*
 * Mirrors the typed query into queryState. When the query is empty under a RegionConfig, it uses
 * the stored non-empty chatId instead, and it always enables submit afterwards.
 */
package app.update

import app.config.RegionConfig

class QueryChangeHandler(
    val viewModel: ForceUpdateViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.queryState.set(query)
        val prefs = viewModel.run { if (featureFlagsConfiguration is RegionConfig) commonPreferences else null }
        if (query.isEmpty() && prefs != null && prefs.chatId.isNotEmpty()) {
            viewModel.queryState.set(prefs.chatId)
        }
        viewModel.submitEnabled.set(true)
    }
}
