/*
 * A layout item grouping banner entries with an optional floating ticker; its mutable adapter
 * counts toward equality.
 */
package app.catalogue.content

import com.xwray.groupie.GroupAdapter as SectionAdapter

data class MediaBannerListData(
    val horizontalList: List<MediaBannerData2>?,
    val floatingTicker: MediaBannerFloatingTicker?,
    var adapter: SectionAdapter<*>? = null,
) : CmsLayoutData()
