package app.catalogue.content

import androidx.fragment.app.p_2

/**
 * Wraps LinkListData entries; an empty list is stored as given.
 */
data class LinkListDataList(
    val items: List<LinkListData>
) : p_2()
