package app.message2

/**
 * The message box's pager adapter under the name MessageListFragment uses.
 */
typealias MessagePagerAdapter = MessageTabsAdapter
