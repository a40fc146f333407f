/*
 * Image with an optional video; validity and playability are each computed once from the URLs and
 * then cached.
 */
package app.catalogue.content

import io.VideoPlayerData

data class VideoImageData(
    val imageUrl: String,
    val videoUrl: String = "",
    val altText: String = "",
    val loop: Boolean = false,
    var width: Int? = null,
    var height: Int? = null,
    var calculatedHeight: Int? = null,
    val videoPlayerData: VideoPlayerData = VideoPlayerData(),
    val type: String? = null
) {
    /**
     * An empty imageUrl makes the entry invalid.
     */
    private val validLazy =
        lazy { !imageUrl.isNullOrEmpty() }

    val isValid: Boolean
        get() = validLazy.value

    /**
     * The default empty videoUrl makes it not playable.
     */
    private val playableLazy : Lazy<Boolean> =
        lazy { !videoUrl.isNullOrEmpty() }

    val isPlayable: Boolean
        get() = playableLazy.value
}
