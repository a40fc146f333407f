/*
 * Adapts a lambda to TabLayout's selection callback: only a new selection invokes it, while
 * reselecting or unselecting a tab does nothing.
 */
package com.dorritor.ja.catalogue.ext

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val listener: (TabLayout.Tab) -> Unit): TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        listener(tab)
    }
}
