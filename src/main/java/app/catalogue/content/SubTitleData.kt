/*
 * Subtitle content item with its text and an optional color value.
 */
package app.catalogue.content

import androidx.fragment.app.ContentItem

data class SubTitleData(
  val text: String,
  val color: Int?
) : ContentItem()
