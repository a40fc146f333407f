/*
 * Shows media banners in a RecyclerView. Each row inflates a banner layout, gives data binding the
 * banner, its holder and the total count, and loads the banner image with placeholder and fallback
 * drawables. There is one view type, and each row's ID equals its position.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalogue.content.MediaBannerData
import com.dorritor.ja.catalogue.databinding.CategoryBannerBinding
import com.dorritor.ja.catalogue.ext.loadImageWithDefaults
import com.dorritor.kr.catalogue.R

class CategoryBannerAdapter(
    private val items: List<MediaBannerData>,
    private val onBannerClickCallback: (MediaBannerData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The ID is the position itself, so row 3 always reports ID 3, whatever banner sits there.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        val binding = CategoryBannerBinding.inflate(inflater, parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BannerViewHolder.
        val bannerHolder = holder as BannerViewHolder
        if (items.isNotEmpty()) {
            val item = items[position]
            bannerHolder.binding.apply {
                // The layout receives the holder, the banner and the list size, so its expressions
                // can use all three.
                viewHolder = bannerHolder
                this.item = item
                itemCount = items.size
                // The white placeholder shows while the image loads, and the gray no-image
                // drawable is the fallback. The scale-type callback receives the binding.
                bannerImageview.loadImageWithDefaults(
                    item.videoImageData.imageUrl,
                    null,
                    R.drawable.placeholder_white_rectangle,
                    R.drawable.ic_noimage_gray,
                    callback = ImageScaleTypeToggle(this)
                )
                // Binds at once, so a recycled row never draws a frame with the previous banner's
                // values.
                executePendingBindings()
            }
        }
    }

    inner class BannerViewHolder(internal val binding: CategoryBannerBinding) : RecyclerView.ViewHolder(binding.root)

}
