// Stand-in for FragNav (com.ncapdevi:frag-nav, not served here): FragNavTransactionOptions, the
// per-transaction settings (animations, transition, shared elements, state-loss and reordering
// flags) that FragNavController applies to the FragmentTransaction it commits. Only the members
// the app uses; the app fills a Builder field by field and wraps it.
package com.ncapdevi.fragnav

import android.util.Pair
import android.view.View

class FragNavTransactionOptions(builder: Builder) {
    val sharedElements: List<Pair<View, String>> = builder.sharedElements.toList()
    val transition: Int = builder.transition
    val enterAnimation: Int = builder.enterAnimation
    val exitAnimation: Int = builder.exitAnimation
    val popEnterAnimation: Int = builder.popEnterAnimation
    val popExitAnimation: Int = builder.popExitAnimation
    val transitionStyle: Int = builder.transitionStyle
    val breadCrumbTitle: String? = builder.breadCrumbTitle
    val breadCrumbShortTitle: String? = builder.breadCrumbShortTitle
    val allowStateLoss: Boolean = builder.allowStateLoss
    val allowReordering: Boolean = builder.allowReordering

    class Builder {
        var sharedElements: MutableList<Pair<View, String>> = ArrayList()
        var transition: Int = 0
        var enterAnimation: Int = 0
        var exitAnimation: Int = 0
        var transitionStyle: Int = 0
        var popEnterAnimation: Int = 0
        var popExitAnimation: Int = 0
        var breadCrumbTitle: String? = null
        var breadCrumbShortTitle: String? = null
        var allowStateLoss: Boolean = false
        var allowReordering: Boolean = false
    }
}
