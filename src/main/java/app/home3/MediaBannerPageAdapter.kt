package app.home3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * The adapter of the top page's pager (MediaBannerAdapter): each page (a media banner carousel,
 * the page's links) fills the pager, as ViewPager2 requires of its pages.
 */
class MediaBannerPageAdapter : GroupAdapter<GroupieViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder =
        super.onCreateViewHolder(parent, viewType).also {
            it.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
}
