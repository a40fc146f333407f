/*
 * Content item wrapping optional CMS spacing data. As a plain class, it compares by identity
 * rather than by field values.
 */
package app.catalogue.content

import androidx.fragment.app.ContentItem
import com.quamenix.data.cms.entity.CmsSpaces

class SpacesData(
  val spaces: CmsSpaces?
) : ContentItem()
