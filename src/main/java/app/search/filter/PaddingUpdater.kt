package app.search.filter

import androidx.recyclerview.widget.RecyclerView
import com.dorritor.kr.catalogue.R

/** Pads the list so that its content starts below the header and ends above the footer. */
class PaddingUpdater(view: RecyclerView, private val owner: SearchFilterDialogFragment) : Runnable {
    override fun run() {
        val headerHeight = owner.binding.header.height
        // Top padding is header height plus m_spacing, e.g. a 56px header with 16px spacing gives
        // 72px.
        val top = owner.resources.getDimensionPixelOffset(R.dimen.m_spacing) + headerHeight
        // Bottom padding equals the footer height alone.
        val bottom = owner.binding.footer.height
        owner.binding.recyclerView.setPadding(0, top, 0, bottom)
    }
}
