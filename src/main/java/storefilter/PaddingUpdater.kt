/*
 * A Runnable that sets the content view's top and bottom padding from the bars' measured heights.
 */
package storefilter

import androidx.constraintlayout.widget.ConstraintLayout
import com.dorritor.kr.catalogue.R

// Pads the content so it clears the top and bottom bars.
internal class PaddingUpdater(
    layout: ConstraintLayout,
    private val owner: StoreListFilterDialog
) :
    Runnable {

    /**
     * Bar heights are 0 until layout, so this must run after the bars are measured. Example: a
     * 56px top bar plus 16px m_spacing gives 72px of top padding, and the bottom padding is worked
     * out the same way.
     */
    override fun run() {
        val statusParam = owner.binding.topBar.height + owner.resources.getDimensionPixelOffset(R.dimen.m_spacing)
        val buttonParam = owner.binding.bottomBar.height + owner.resources.getDimensionPixelOffset(R.dimen.m_spacing)
        owner.binding.contentView.setPadding(0, statusParam, 0, buttonParam)
    }

}
