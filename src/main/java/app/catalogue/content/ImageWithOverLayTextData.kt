package app.catalogue.content

import androidx.fragment.app.p_2

/**
 * There is no emptiness check, so an empty items list is stored as given.
 */
data class ImageWithOverLayTextData(
    val items: List<ImageWithOverLayTextItemData>
) : p_2()
