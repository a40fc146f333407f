/*
 * Header content item carrying an optional title string.
 */
package app.catalogue.content

import androidx.fragment.app.ContentItem

data class HeaderData(
  val title: String?
) : ContentItem()
