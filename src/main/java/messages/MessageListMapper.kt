package messages

import app.catalogue.content.BannerData
import app.catalogue.content.CmsBusinessModelMap
import app.catalogue.content.MediaBannerData
import app.catalogue.content.MediaCarouselData
import app.catalogue.content.NormalBannerHorizontalListData
import app.catalogue.content.VideoImageData

class MessageListMapper(private val viewModel: MessageListViewModel) :
    (CmsBusinessModelMap) -> NormalBannerHorizontalListData {
    /**
     * Builds the banner row from the map entry at key -1. If a0_2.z gives layoutData that already
     * is a NormalBannerHorizontalListData, it is returned unchanged. Otherwise every item is
     * converted.
     */
    override fun invoke(p1: CmsBusinessModelMap): NormalBannerHorizontalListData =
        p1.getItem(-1).items.firstOrNull()?.layoutData
            ?.let { it as? NormalBannerHorizontalListData }
            ?: viewModel.run {
                // Items whose layoutData is none of the three banner kinds are dropped. Converted
                // items need at least one destination, since dest[0] is used.
                val items = p1.getItem(-1).items.mapNotNull {
                    val data = it.layoutData
                    val dest = it.destinations
                    when {
                        data is BannerData -> {
                            MediaBannerData(
                                VideoImageData(""),
                                dest[0]
                            )
                        }
                        data is MediaBannerData -> data
                        data is MediaCarouselData -> {
                            // A carousel becomes a single banner image and falls back to an empty
                            // URL.
                            MediaBannerData(
                                VideoImageData(
                                    data.videoImageDataList.firstOrNull()?.imageUrl ?: ""
                                ),
                                dest[0]
                            )
                        }
                        else -> null
                    }
                }

                NormalBannerHorizontalListData(items)
            }
}
