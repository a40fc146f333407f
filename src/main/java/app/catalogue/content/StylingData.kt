/*
 * Styling content item that carries CMS style ids, filters, hashtags and analytics labels, with a
 * mutable list to fill with the loaded styling items.
 */
package app.catalogue.content

import androidx.fragment.app.ContentItem
import app.product.model.HomeStylingItem2
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.cms.entity.CmsProductIdsAndColors

data class StylingData(
  val type: String?,
  val styleIds: String?,
  val styleList: MutableList<HomeStylingItem2> = arrayListOf(),
  val analyticsEventCategory: String,
  val analyticsEventLabel: String,
  val filterType: String?,
  val productIdAndColor: CmsProductIdsAndColors?,
  val hashTags: String?,
  val dataType: CmsDataType?
) : ContentItem() {
  // Source type matching the type key, USER when none matches
  val sourceType: app.product.model.ProductStyleType by lazy {
    // Runs only on first read and scans the entries in declaration order, so the first entry whose
    // key equals type wins.
    SourceType.values().firstOrNull { it.key == type }?.value ?: SourceType.USER.value
  }
}
