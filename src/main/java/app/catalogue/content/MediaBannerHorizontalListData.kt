/*
 * Data for a horizontal banner list: its items, their destinations and optional autoplay, together
 * with view-side state.
 */
package app.catalogue.content

import com.xwray.groupie.GroupAdapter as SectionAdapter
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder as ImageRequest

/**
 * adapter and isAttachedToWindow are constructor vars, so they count in equals and hashCode, and
 * changing them changes equality.
 */
data class MediaBannerHorizontalListData(
    val listItems: List<MediaBannerData>,
    val destinations: List<Destination>,
    val autoPlay: AutoPlay? = null,
    var adapter: SectionAdapter<*>? = null,
    val target: ImageRequest<Drawable>? = null,
    var isAttachedToWindow: Boolean = false
) : MediaBannerData2()
