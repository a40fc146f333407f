/*
 * Banner content item holding an optional image URL.
 */
package app.catalogue.content

import androidx.fragment.app.ContentItem

data class NewBannerData(
  val imageUrl: String?
) : ContentItem()
