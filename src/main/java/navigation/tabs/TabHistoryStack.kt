/*
 * Records visited tabs in one of two ways, chosen by mode. The default mode keeps a LinkedHashSet
 * in which each tab appears once, at its latest position. MODE_ALT_STACK keeps a Stack that
 * records every push, including repeats.
 */
package navigation.tabs

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Stack
import navigation.TabNavigator
import navigation.TabSwitchController

/**
 * 选项卡历史堆栈，按模式以集合或堆栈保存选项卡历史记录。
 */
class TabHistoryStack(
        transactor: TabNavigator.DefaultPopController,
        fragNavSwitchController: TabSwitchController,
        val mode: Int
) : AbstractStackTabHistory(transactor, fragNavSwitchController) {

    /**
     * Only MODE_ALT_STACK gets a Stack; every other mode value gets a LinkedHashSet.
     */
    val history: Collection<Int> = when (mode) {
        TabHistoryStack.MODE_ALT_STACK -> Stack()
        TabHistoryStack.MODE_DEFAULT -> LinkedHashSet()
        else -> LinkedHashSet()
    }

    /**
     * Returns a fresh copy on each call, so changing the list does not change the history.
     */
    override val tabHistory: ArrayList<Int>
        get() {
            return when (mode) {
                TabHistoryStack.MODE_DEFAULT -> ArrayList(history as LinkedHashSet)
                else -> ArrayList(history as Stack)
            }
        }

    /**
     * Pushing 0, 1, 0 leaves [1, 0] in the default mode, because the tab is removed and added
     * again at the end, but leaves [0, 1, 0] on the stack.
     */
    override fun pushTab(index: Int) {
        when (mode) {
            TabHistoryStack.MODE_DEFAULT -> {
                (history as LinkedHashSet<Int>).remove(index)
                (history).add(index)
            }
            else -> {
                (history as Stack<Int>).push(index)
            }
        }
    }

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ALT_STACK = 1
    }
}
