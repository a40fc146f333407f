/*
 * Category content item holding optional accordion sections, which default to null.
 */
package app.catalogue.content

import androidx.fragment.app.ContentItem

data class NewCategoryData(
  val accordionData: List<AccordionData>? = null
) : ContentItem()
