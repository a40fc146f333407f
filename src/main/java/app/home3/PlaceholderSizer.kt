/*
 * Runnable that sizes a video carousel item from the first video entry with both width and height
 * known, storing the height computed from them, the screen width and the pager start index. When
 * no entry has both, it binds the carousel videos unless the first entry is playable.
 */
package app.home3

import androidx.viewpager.widget.ViewPager
import app.binding.ItemPlaceholderBinding
import com.dorritor.ja.catalogue.ext.resizeHeightByRatio
import com.dorritor.ja.catalogue.ext.setGone

class PlaceholderSizer(pager: ViewPager, private val owner: VideoCarouselItem, private val binding: ItemPlaceholderBinding) : Runnable {
    override fun run() {
        val allData = owner.data
        allData.videoImageDataList.find { it.width != null && it.height != null }?.let {
            binding.imagePlaceHolder.setGone()
            timber.log.Timber.d("ViewSize from CMS width: ${it.width}, height: ${it.height}")
            it.calculatedHeight = binding.root.resizeHeightByRatio(it.width!!, it.height!!, CarouselDisplaySize.screenWidth(owner.context), owner.pagerStartIndex)
        } ?: run {
            if (!allData.videoImageDataList[0].isPlayable)
                owner.bindCarouselVideos(binding)
        }
    }
}
