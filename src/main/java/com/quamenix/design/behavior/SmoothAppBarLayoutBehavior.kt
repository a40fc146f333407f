/*
 * Extends the AppBarLayout behavior so that a non-touch (fling) nested scroll stops on the
 * scrolling view once the bar is at one end and the scroll keeps pushing that way. Each pre-scroll
 * first runs the standard handling and then calls stopFlingAtEdge. That method compares the value
 * from t() with 0 and with -layout.totalScrollRange.
 */
package com.quamenix.design.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * フリングによるネストスクロール中にAppBarLayoutが端に達した場合、
 * そのスクロールを止めるためのカスタマイズ
 *
 * @param context Context
 * @param attrs AttributeSet
 * */
class SmoothAppBarLayoutBehavior(context: Context, attrs: AttributeSet?) :
  AppBarLayout.Behavior(context, attrs) {

  override fun onNestedPreScroll(
    coordinatorLayout: CoordinatorLayout,
    child: AppBarLayout,
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray,
    type: Int
  ) {
    // The base behavior runs first so that the app bar takes its share of dy before the edge check
    // reads the result.
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    stopFlingAtEdge(dy, child, target, type)
  }

  fun stopFlingAtEdge(
    dy: Int,
    layout: AppBarLayout,
    view: View,
    type: Int
  ) {
    // Only fling-driven scrolling is stopped; touch drags pass through unchanged.
    if (type == ViewCompat.TYPE_NON_TOUCH) {
      val topAndBottomOffset = t()

      // Example: with totalScrollRange 300, an upward fling (dy < 0) stops at 0 and a downward one
      // (dy > 0) stops at -300.
      if (dy < 0 && topAndBottomOffset == 0
        || dy > 0 && topAndBottomOffset == -layout.totalScrollRange
      ) {
        // stopNestedScroll(type) exists only on NestedScrollingChild2, so other target views keep
        // scrolling.
        if (view is NestedScrollingChild2) {
          view.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
      }
    }
  }

  override fun l(
    coordinatorLayout: CoordinatorLayout,
    child: View,
    target: View,
    nestedScrollAxes: Int,
    type: Int
  ) {
    // The scroll direction is not known when the scroll starts; onNestedPreScroll checks the edge.
    stopFlingAtEdge(0, child as AppBarLayout, target, type)
  }
}
