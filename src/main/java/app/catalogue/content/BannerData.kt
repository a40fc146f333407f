package app.catalogue.content

import androidx.fragment.app.p_2

/**
 * imageUrl defaults to null, so a banner may carry no image.
 */
data class BannerData(
    val imageUrl: String? = null
) : p_2()
