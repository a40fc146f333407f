/*
 * Carousel content item holding a list of videos and images, plus mutable view state: the pager
 * adapter, a Glide image target and whether it is attached to a window.
 */
package app.catalogue.content

import android.graphics.drawable.Drawable
import androidx.fragment.app.ContentItem
import app.home3.BannerPagerAdapter
import com.bumptech.glide.request.target.CustomTarget as ImageTarget

data class MediaCarouselData(
  val videoImageDataList: List<VideoImageData>,
  val isLinkImage: Boolean = true,
  var adapter: BannerPagerAdapter? = null,
  var target: ImageTarget<Drawable>? = null,
  var isAttachedToWindow: Boolean = false
) : ContentItem()
