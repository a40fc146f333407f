package app.filter.section

import app.account.presenter.Taxonomy

/**
 * The suggestions that the search contents screen opens: a feature (title, url and image, as the
 * typeahead answer carries it) and a category suggestion by its taxonomy levels.
 */
object Suggestion {

    /** A feature suggestion; the same entry as the typeahead answer's features. */
    @JvmStatic
    fun Feature(name: String?, url: String?, image: String?): KeywordSuggestionModel.FeatureEntry =
        KeywordSuggestionModel.FeatureEntry(name, url, image)

    /**
     * A category suggestion: the gender, the category (class level), the sub-category when the
     * suggestion goes that deep, the categories one level down, and the deepest level as type.
     */
    class Category(
        val gender: CategoryNode,
        val category: CategoryNode,
        val subcategory: CategoryNode?,
        val categories: List<CategoryNode>,
        val type: Taxonomy
    )
}
