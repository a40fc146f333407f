package app.productfilter

import androidx.annotation.StringRes
import app.search.SuggestionType
import java.io.Serializable

/**
 * Serializable, so a tab can go into a Bundle or saved state.
 */
data class SearchSuggestionTab(
    @StringRes
    val titleRes: Int,
    val listType: SuggestionType,
) : Serializable {

    /**
     * The tab's kind under the name the search screen reads it by.
     */
    val type: SuggestionType
        get() = listType
}
