/*
 * One-shot layout listener that stretches an empty-list cell to fill the screen below its position
 * in the RecyclerView.
 */
package app.storeselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.ja.catalogue.ext.getScreenHeight
import app.binding.CellStoreEmptyBinding

class ResizeOnLayoutListener(val binding: CellStoreEmptyBinding) : View.OnLayoutChangeListener {

  override fun onLayoutChange(view: View, left2: Int, top2: Int, right2: Int, bottom2: Int, left: Int, top: Int, right: Int, bottom: Int) {
    // Removed first so that the measure and layout calls below cannot set off this listener again.
    view.removeOnLayoutChangeListener(this as View.OnLayoutChangeListener)
    val screenHeight = getScreenHeight(view.context)
    val recyclerview = view.parent as RecyclerView
    // Screen 2000, list top 200 and cell top 300 give 1500; with content 800 tall the cell gets
    // 1500, otherwise list height minus cell top.
    val finalItemHeight = screenHeight - recyclerview.top - view.top
    val availableHeight = finalItemHeight
    var finalItemHeight2 = if (finalItemHeight > binding.content.height) availableHeight else recyclerview.height - view.top

    view.measure(View.MeasureSpec.makeMeasureSpec(recyclerview.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(finalItemHeight2, View.MeasureSpec.EXACTLY))
    // The bottom edge is set 200 pixels below the measured height.
    view.layout(view.left, view.top, view.right, finalItemHeight2 + view.top + 200)
  }
}
