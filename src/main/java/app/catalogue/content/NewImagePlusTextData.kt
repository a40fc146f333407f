/*
 * Image-plus-text content item that carries the layout, heading, image, title, description, up to
 * two price texts and a flag badge for display.
 */
package app.catalogue.content

import androidx.fragment.app.ContentItem
import com.quamenix.data.cms.entity.PriceSizeType
import com.dorritor.kr.catalogue.R

data class NewImagePlusTextData(
  val layout: ColumnLayout,
  val type: String?,
  val head: String?,
  val headColor: String?,
  val displayViewItemButton: Boolean?,
  val viewItemButtonText: String?,
  val imageUrl: String,
  val isFirstItem: Boolean,
  val imageRatio: Float? = null,
  val title: String,
  val description: String,
  val textWithProductPrice: String?,
  val price: String?,
  val textWithProductPriceSecond: String?,
  val priceSecond: String?,
  val priceColor: Int?,
  val flag: String?,
  val flagColor: Int?,
  val showDivider: Boolean = false,
  val priceSize: PriceSizeType
) : ContentItem() {

  /**
   * Maps headColor to a color resource. Null or unknown values fall back to primary_black, the
   * same as "normal"; for example, "caution" gives promotional.
   */
  val headColorRes: Int get() = when (headColor) {
    "normal" -> R.color.primary_black
    "weak" -> R.color.secondary
    "caution" -> R.color.promotional
    else -> R.color.primary_black
  }
}
