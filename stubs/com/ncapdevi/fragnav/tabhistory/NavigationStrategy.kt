// Stand-in for FragNav (com.ncapdevi:frag-nav, not served here): the navigation strategies that
// decide what popFragment does at the root of a tab. CurrentTabStrategy stays in the current tab;
// UniqueTabHistoryStrategy goes back to the previously visited tab (each tab once in the history)
// through the app's FragNavSwitchController.
package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.FragNavSwitchController

sealed class NavigationStrategy

class CurrentTabStrategy : NavigationStrategy()

class UniqueTabHistoryStrategy(val fragNavSwitchController: FragNavSwitchController) : NavigationStrategy()
