/*
 * Callback that sizes a video carousel item's root from a stored image height. onPageChanged hides
 * the placeholder and stores, in the first video entry, a height derived from the reported size,
 * the screen width and the pager start index. onAction reuses the first stored height, or binds
 * the carousel videos when none is stored.
 */
package app.home3

import app.binding.ItemPlaceholderBinding
import com.dorritor.ja.catalogue.ext.resizeHeightByRatio
import com.dorritor.ja.catalogue.ext.setGone

class ImageSizeLoader(private val binding: ItemPlaceholderBinding, private val owner: VideoCarouselItem) : BannerCallback {
    /**
     * Applies the first height already calculated, or binds the videos when there is none.
     */
    override fun onAction() {
        owner.data.videoImageDataList.find { it.calculatedHeight != null }?.let {
            binding.imagePlaceHolder.setGone()
            val layoutParams = binding.root.layoutParams
            layoutParams.height = it.calculatedHeight!!
        } ?: owner.bindCarouselVideos(binding)
    }

    override fun onPageChanged(width: Int, height: Int) {
        binding.imagePlaceHolder.setGone()

        timber.log.Timber.d("ViewSize from Listener width: $width, height: $height")
        val allData = owner.data
        allData.videoImageDataList[0].apply {
            calculatedHeight = binding.root.resizeHeightByRatio(width, height, CarouselDisplaySize.screenWidth(owner.context), owner.pagerStartIndex)
        }
    }
}
