package navigation.tabs

import android.os.Bundle
import navigation.TransactionOptions

/**
 * 选项卡历史堆栈处理策略。
 */
interface TabHistoryStrategy {
    /**
     * 将输入的选项卡索引压入堆栈。
     */
    fun pushTab(index: Int)

    /**
     * 从提供的 Bundle 恢复选项卡历史堆栈。
     */
    fun restoreState(bundle: Bundle?)

    /**
     * 实际从堆栈中弹出历史的地方。
     *
     * @param transaction
     * 需要交易来弹出片段。
     */
    fun popFragment(transaction: TransactionOptions): Boolean

    /**
     * 将当前选项卡历史堆栈的状态保存到提供的 Bundle。
     */
    fun saveState(outState: Bundle)
}
