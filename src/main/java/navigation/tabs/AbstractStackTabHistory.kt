/*
 * Keeps a history of visited tabs so that going back first pops a fragment and, when none can be
 * popped, returns to the previously visited tab. Subclasses supply tabHistory as a list ordered
 * from oldest to newest. popFragment reads and trims the TabHistoryStack collection directly.
 * saveState writes tabHistory to a Bundle and restoreState loads it back.
 */
package navigation.tabs

import android.os.Bundle
import java.util.ArrayList
import java.util.Stack
import navigation.TabNavigator
import navigation.TabSwitchController
import navigation.TransactionOptions

abstract class AbstractStackTabHistory(
        transactor: TabNavigator.DefaultPopController,
        val fragNavSwitchController: TabSwitchController
) : AbstractTabHistoryStrategy(transactor) {
    /**
     * Ordered from oldest to newest, so the last element is the current tab and the one before it
     * is the tab to return to.
     */
    abstract val tabHistory: ArrayList<Int>

    /**
     * The loop body runs at most once. popDepth starts at 1, and either a fragment pop or a tab
     * switch brings it to 0 or below; otherwise a history of one tab ends the loop. Returns true
     * only when a fragment was popped or a tab was switched.
     */
    override fun popFragment(transaction: TransactionOptions): Boolean {
        var popDepth = 1
        var wasPopped = false
        var shouldPopController = true
        do {
            val numberRemoved = transactor.tryPopFragments(popDepth, transaction)
            if (numberRemoved > 0) {
                popDepth -= numberRemoved
            } else {
                // 没有可弹出的片段时，切换回上一个选项卡
                val stack = this as TabHistoryStack
                val history = stack.history
                val size = when (stack.mode) {
                    TabHistoryStack.MODE_DEFAULT -> (history as LinkedHashSet).size
                    else -> (history as Stack).size
                }
                // With one tab or none recorded there is nothing to go back to. continue jumps
                // straight to the loop test, which now fails, so wasPopped is not set and the
                // result stays false.
                if (size <= 1) {
                    shouldPopController = false
                    continue
                }
                val nextTab: Int
                when (stack.mode) {
                    TabHistoryStack.MODE_DEFAULT -> {
                        val tabList = tabHistory
                        // Example: the set {0, 2, 1} gives topTab 1 and nextTab 2, and both are
                        // removed, leaving {0}; nextTab comes back only if it is added again
                        // through pushTab or restoreState.
                        val topTab = tabList[(history as LinkedHashSet).size - 1]
                        nextTab = tabList[history.size - 2]
                        history.remove(topTab)
                        history.remove(nextTab)
                    }
                    else -> {
                        (history as Stack).pop()
                        // Pops the current tab and then the one before it, the same two removals
                        // as in the set branch.
                        nextTab = history.pop()
                    }
                }
                fragNavSwitchController.switchTab(nextTab)
                popDepth--
            }
            wasPopped = true
            shouldPopController = true
        } while (popDepth > 0 && shouldPopController)
        return wasPopped
    }

    override fun restoreState(bundle: Bundle?) {
        if (bundle == null) return
        // Loading into the set collapses any duplicates in the saved list. A missing list, or a
        // strategy that is not a TabHistoryStack, leaves the history unchanged.
        val stackTabHistory = bundle.getIntegerArrayList(AbstractStackTabHistory.EXTRA_STACK_HISTORY)
        if (stackTabHistory != null)
            when (this) {
                is TabHistoryStack -> {
                    when (mode) {
                        TabHistoryStack.MODE_DEFAULT -> {
                            (history as LinkedHashSet<Int>).clear()
                            (history).addAll(stackTabHistory)
                        }
                        else -> {
                            (history as Stack<Int>).clear()
                            (history).addAll(stackTabHistory)
                        }
                    }
                }
            }
    }

    override fun saveState(outState: Bundle) {
        // An empty history writes nothing, so a later restoreState finds no list and keeps its
        // current contents.
        if (tabHistory.isEmpty()) return

        outState.putIntegerArrayList(AbstractStackTabHistory.EXTRA_STACK_HISTORY, tabHistory)
    }

    companion object {
        /**
         * Bundle key shared by saveState and restoreState.
         */
        private val EXTRA_STACK_HISTORY ="EXTRA_STACK_HISTORY"
    }
}
