/*
 * Two search entry points, each with a fixed string key.
 */
package app.search

import java.io.Serializable

enum class SearchTab(val key: String) : Serializable {
    HOME("home"),
    SEARCH_TAB("search_tab"),
}
