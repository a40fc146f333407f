/*
 * A strategy with no tab history: it only pops fragments and never switches tabs.
 */
package navigation.tabs

import android.os.Bundle
import navigation.TabNavigator
import navigation.TransactionOptions

/**
 *  不保留选项卡历史记录，只弹出片段。
 */
class SingleTabHistory(transactor: TabNavigator.DefaultPopController) : AbstractTabHistoryStrategy(transactor) {

    /**
     * The index is ignored, so no tab order is ever recorded.
     */
    override fun pushTab(index: Int) {
        // 做纳多
    }

    /**
     * Pops a single fragment and returns false when nothing could be popped.
     */
    override fun popFragment(transaction: TransactionOptions): Boolean {
        val numberRemoved = transactor.tryPopFragments(1, transaction)
        return numberRemoved > 0
    }

    override fun restoreState(bundle: Bundle?) {
        // 不做任何事情
    }

    override fun saveState(outState: Bundle) {
        // 做纳多
    }
}
