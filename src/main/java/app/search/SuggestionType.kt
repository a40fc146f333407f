/*
 * The kinds of suggestion list that a tab or section header can show.
 */
package app.search

enum class SuggestionType { KEYWORDS, CATEGORY, FEATURES }
