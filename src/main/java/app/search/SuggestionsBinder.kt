/*
 * Fills the typeahead suggestion section from an (endEdit, model) pair. While editing, it shows
 * product rows from the model's items; once editing ends, it shows feature, category and keyword
 * rows. SuggestionsUpdater sends every answer down the end-of-edit path. There, each category is
 * enriched with gender and class keys from its matching item. An analytics event naming the
 * non-empty groups is logged unless hasHistory is set, and hasHistory is cleared afterwards.
 */
package app.search

import analytics.AnalyticsTracker2
import app.filter.section.KeywordSuggestionModel
import com.dorritor.ja.catalogue.ext.isNullOrEmpty
import com.xwray.groupie.Section
import kotlin.Pair

class SuggestionsBinder(
    private val section: Section,
    private val fragment: SearchContentsFragment
    ) : Function1<Pair<Boolean, Any?>, Unit> {
    override fun invoke(suggestionsPair: Pair<Boolean, Any?>) {
        val (endEdit, model) = suggestionsPair
        if (!endEdit) {
            // While editing, the section's contents are replaced by one product row per model
            // item.
            section.update(
                (model as KeywordSuggestionModel).items.map {
                    ProductSuggestionItem(fragment.viewModel, it)
                }, true
            )
        } else {
            (model as KeywordSuggestionModel).run {
                val isKeywordsEmpty = keywords.isNullOrEmpty()
                // When keywords, categories and features are all null or empty, the section is
                // left unchanged.
                if (!isKeywordsEmpty || !categories.isNullOrEmpty() ||!features.isNullOrEmpty()) {
                    val classArr : ArrayList<String> = arrayListOf()
                    keywords?.run {
                        if (!keywords.isNullOrEmpty()) classArr.add("keywords")
                    }
                    categories?.run {
                        if (!categories.isNullOrEmpty()) classArr.add("categories")
                    }
                    features?.run {
                        if (!features.isNullOrEmpty()) classArr.add("features")
                    }
                    // For example, non-empty keywords and features with empty categories give
                    // "keywords_features".
                    val filterClass = classArr.joinToString("_")
                    if (!fragment.viewModel.hasHistory.value) {
                        AnalyticsTracker2.logCategoryUaEvent(
                            fragment.analyticsManager,
                            "typeahead",
                            "show_typeahead",
                            filterClass
                        )
                    }
                    // Cleared after the check, so a later answer logs the event unless hasHistory
                    // is set true again in between.
                    fragment.viewModel.hasHistory.set(false)
                    val category: ArrayList<KeywordSuggestionModel.CategoryEntry> = arrayListOf()
                    categories?.forEach { cat ->
                        try {
                            // first throws NoSuchElementException when no item has the category's
                            // id, and the catch then skips that category, so only categories with
                            // a matching item are shown.
                            items.first { vos -> vos.id == cat.id }?.let {
                                category.add(
                                    cat.copy(
                                        genderKey = it.gender.className,
                                        classKey = it.classInfo.className
                                    )
                                )
                            }
                        } catch (e: NoSuchElementException) {
                            e.printStackTrace()
                        }
                    }

                    val keywordItems = keywords
                        ?.map { keyword ->
                            KeywordSuggestionItem(
                                fragment.viewModel,
                                keyword
                            )
                        }.orEmpty()
                    val categoryItems = category
                        .map { category ->
                            CategorySuggestionItem(
                                fragment.viewModel,
                                category
                            )
                        }
                    // Features first, then categories, then keywords
                    section.update(
                        features
                            ?.map { feature ->
                                FeatureSuggestionItem(
                                    fragment.viewModel,
                                    feature
                                )
                            }.orEmpty() +
                                categoryItems +
                                keywordItems,
                        true
                    )
                }
            }
        }
    }
}

/**
 * Shows each typeahead answer (the query and its suggestions) in the suggestion section: the whole
 * answer, features, categories and keywords, as [SuggestionsBinder] shows it once editing ends.
 */
class SuggestionsUpdater(
    section: Section,
    fragment: SearchContentsFragment
) : (Pair<String, KeywordSuggestionModel>) -> Unit {

    /**
     * Every answer goes through the binder's end-of-edit branch, and the query string in the pair
     * is not used.
     */
    private val binder = SuggestionsBinder(section, fragment)

    override fun invoke(answer: Pair<String, KeywordSuggestionModel>) {
        binder(Pair(true, answer.second))
    }
}

/** The tracker of the search contents screen, under the name the suggestion rows log by. */
val SearchContentsFragment.analyticsManager: analytics.AnalyticsTracker2
    get() = firebaseAnalyticsManager
