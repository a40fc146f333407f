package app.catalogue.content

import androidx.fragment.app.p_2

/**
 * disable has no default, so every caller must state it.
 */
data class LinkButtonData(
    val title: String,
    val disable: Boolean
) : p_2()
