/*
 * A CoordinatorLayout behavior that sizes its content to the space left by a sibling LinearLayout
 * holding a BottomNavigationBar. A change in the visible height of any LinearLayout sibling
 * triggers a relayout, and onMeasureChild then measures the child with an exact height.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bottomnavigation.BottomNavigationBar

class ContentWithBottomNavigationBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {

    private var offset = 0.0f

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean {

        if (dependency is LinearLayout) {
            return true
        }
        return false
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean {

        if (dependency is LinearLayout) {
            // Visible height is the height minus the downward translation; the stored value is
            // used only to skip redundant layout requests.
            val offset = (dependency.height - dependency.translationY).toFloat()

            if (this.offset == offset) {
                return true
            }
            this.offset = offset
            child.requestLayout()
            return true
        }
        return false
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: ViewGroup, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        // A height spec of zero falls back to the parent's current height.
        val availableHeight = MeasureSpec.getSize(parentHeightMeasureSpec).takeIf { it != 0 } ?: parent.height
        val dependencies = parent.getDependencies(child)
        var heightUsedFromDependencies = 0
        val indicatorDependency = dependencies.find { it is LinearLayout && (0 until it.childCount).map { i -> it.getChildAt(i) }
                .any {it is BottomNavigationBar }} as? LinearLayout ?: return false

        // Only a fully shown container, with no translation, reserves its height.
        if (indicatorDependency.translationY == 0f)  {
            heightUsedFromDependencies = indicatorDependency.height
        }

        val tabLayout = indicatorDependency.getChildAt(0)

        // The first child's height is added back; for example, with a parent of 800px and a 120px
        // container whose first child is 48px, the shown state gives 728px and the translated
        // state gives 848px.
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, MeasureSpec.makeMeasureSpec(availableHeight - heightUsedFromDependencies + (tabLayout?.height ?: 0), MeasureSpec.EXACTLY), 0)
        return true
    }
}
