/*
 * Layout data for one media block that can carry an image URL, a video URL or both, plus an
 * optional button, price and flag. videoPlayerData defaults to VideoPlayerData(0), and
 * calculatedHeight defaults to null.
 */
package app.catalogue.content

import io.VideoPlayerData

data class NewVideoPlusTextData(
    val layout: ColumnLayout,
    val imageUrl: String,
    val videoUrl: String,
    val altText: String,
    val loop: Boolean,
    val width: Int?,
    val height: Int?,
    val calculatedHeight: Int? = null,
    val videoPlayerData: VideoPlayerData = VideoPlayerData(0),
    val displayViewItemButton: Boolean?,
    val viewItemButtonText: String?,
    val title: String,
    val description: String,
    val price: String?,
    val priceColor: Int?,
    val flag: String?,
    val flagColor: Int?,
): CmsLayoutData() {

    /**
     * Computed on first read and cached; imageUrl is a val, so the cached flag stays accurate.
     */
    val hasImageUrl: Boolean by lazy {imageUrl.isNotEmpty()}
    /**
     * Same as hasImageUrl, applied to videoUrl.
     */
    val hasVideoUrl: Boolean by lazy { videoUrl.isNotEmpty() }

}
