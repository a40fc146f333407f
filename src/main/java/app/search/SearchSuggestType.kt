package app.search

/**
 * The name SearchContentsFragment gives the kinds of its suggestion tabs.
 */
typealias SearchSuggestType = SuggestionType
