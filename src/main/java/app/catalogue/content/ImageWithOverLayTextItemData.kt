package app.catalogue.content

import androidx.fragment.app.p_2

/**
 * Both fields are non-null, so callers must supply strings, even empty ones.
 */
data class ImageWithOverLayTextItemData(
    val title: String,
    val imageUrl: String
) : p_2()
