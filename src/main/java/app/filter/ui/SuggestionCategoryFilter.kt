package app.filter.ui

import app.filter.section.KeywordSuggestionModel

/**
 * Rebuilds a suggestion model so its items follow the order of its categories, one item per
 * category with a matching id, keeping the other lists as they are.
 */
object SuggestionCategoryFilter : (KeywordSuggestionModel) -> KeywordSuggestionModel {
    override fun invoke(suggestions: KeywordSuggestionModel): KeywordSuggestionModel {
        val list = ArrayList<KeywordSuggestionModel.SuggestionItem>()
        suggestions.categories?.forEach { category ->
            try {
                // The first call throws when no item has the category's id; that category is then
                // skipped after its trace is printed. A null categories list gives no items.
                list.add(suggestions.items.first { it.id == category.id })
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            }
        }
        return KeywordSuggestionModel(
                items = list,
                keywords = suggestions.keywords,
                features = suggestions.features,
                categories = suggestions.categories
        )
    }
}
