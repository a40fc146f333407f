/*
 * Narrows a suggestion model to the items whose name matches the keyword, keeping keywords,
 * features and categories unchanged.
 */
package app.filter.ui

import app.filter.section.KeywordSuggestionModel

class KeywordFilter(private val keyword: String) : (KeywordSuggestionModel) -> KeywordSuggestionModel {
    override fun invoke(suggestions: KeywordSuggestionModel): KeywordSuggestionModel {
        val list = ArrayList<KeywordSuggestionModel.SuggestionItem>()

        suggestions.items.forEach {
            // The true argument makes the match ignore case, so "Shoes" matches "shoes"; with no
            // match the model keeps an empty item list.
            if (it.name.equals(keyword, true)) {
                list.add(it)
            }
        }
        return KeywordSuggestionModel(
                items = list,
                keywords = suggestions.keywords,
                features = suggestions.features,
                categories = suggestions.categories)
    }
}
