package app.catalogue.content

import androidx.fragment.app.p_2

/**
 * Only title is required; uppercase defaults to false, other styling may be null.
 */
data class LinkTextData(
    val title: String,
    val uppercase: Boolean = false,
    val alignment: String?,
    val type: String?,
    val iconName: String?,
    val iconPosition: String?
) : p_2()
