/*
 * Runnable that scrolls the fragment's grid list to the stored scrollPosition, 1 pixel from the
 * top edge; it does nothing unless the layout manager is a GridLayoutManager.
 */
package app.storeselect

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToTopRunnable(
  view: RecyclerView,
  val fragment: StoreSelectionFragment
) : Runnable {

  override fun run() {
    (fragment.binding.recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(fragment.scrollPosition, 1)
  }
}
