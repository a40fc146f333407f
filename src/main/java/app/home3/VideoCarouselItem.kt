/*
 * Glide target that records a loaded image's intrinsic size on a video image entry and derives the
 * carousel height from it. Success and failure both hide the placeholder and run the same sizing;
 * clearing does nothing.
 */
package app.home3

import android.graphics.drawable.Drawable
import app.binding.ItemPlaceholderBinding
import app.catalogue.content.VideoImageData
import com.dorritor.ja.catalogue.ext.resizeHeightByRatio
import com.dorritor.ja.catalogue.ext.setGone

class ImageSizeTarget(
    private val binding: ItemPlaceholderBinding,
    private val videoImageData: VideoImageData,
    private val owner: VideoCarouselItem,
) : com.bumptech.glide.request.target.CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        binding.imagePlaceHolder.setGone()
        applySize(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        binding.imagePlaceHolder.setGone()
        applySize(errorDrawable!!)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    private fun applySize(resource: Drawable) {
        // PlaceholderSizer looks for the first entry with both width and height set, so storing
        // them here lets it size the item later without this load.
        videoImageData.width = resource.intrinsicWidth
        videoImageData.height = resource.intrinsicHeight

        timber.log.Timber.d("ViewSize from ImageUrl width: ${resource.intrinsicWidth}, height: ${resource.intrinsicHeight}, url: ${videoImageData.imageUrl}")

        // ImageSizeLoader.onAction applies this stored height as the root's layout height.
        videoImageData.calculatedHeight = binding.root.resizeHeightByRatio(
            resource.intrinsicWidth,
            resource.intrinsicHeight,
            CarouselDisplaySize.screenWidth(owner.context),
            owner.pagerStartIndex
        )
    }
}
