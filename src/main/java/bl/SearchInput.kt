package bl

/**
 * One entry made in a search field: the text as typed (BaseSearchViewModel.searchInput holds the
 * latest one).
 */
data class SearchInput(val query: String)
