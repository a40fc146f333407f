package com.dorritor.ja.catalogue.ext

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.menu.BaseGlobalMenuFragment
import com.google.android.material.tabs.TabLayout
import com.ncapdevi.fragnav.FragNavController

/**
 * Calls [listener] with each tab that the user taps, the selected tab included (a tap on the
 * selected tab reselects it).
 */
fun TabLayout.addOnTabClickListener(listener: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = listener(tab)

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = listener(tab)
    })
}

/** The text encoded for a URL's query (urlEncode); null gives an empty text. */
fun String?.urlEncode(): String = urlEncode(this)

/** Tells [listener] the position of each page that becomes selected. */
fun ViewPager.doOnPageSelected(listener: ViewPagerHelper.PageChangeListener) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = listener.onPageSelected(position)
    })
}

object ViewPagerHelper {
    /** Told the position of each page that becomes selected (doOnPageSelected). */
    interface PageChangeListener {
        fun onPageSelected(position: Int)
    }
}

/** The back stack of the current tab of the screen's host; null while the host has none. */
val BaseGlobalMenuFragment.navController: TabBackStack?
    get() = navigator.navController?.let { TabBackStack(it) }

/** The current tab's back stack of a FragNavController. */
class TabBackStack(private val controller: FragNavController) {
    val stack: TabBackStack get() = this

    /** The tab's root screen, at the bottom of its stack. */
    val root: Fragment? get() = controller.currentStack?.firstOrNull()

    /** Pops screens until [fragment] is on top, or the stack cannot be popped further. */
    fun popTo(fragment: Fragment?) {
        while (controller.currentFrag !== fragment && controller.popFragment()) Unit
    }
}
