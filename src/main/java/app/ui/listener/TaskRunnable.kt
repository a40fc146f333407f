package app.ui.listener

/**
 * A task posted by the merged listeners: type 5 shows a MessageTab compact or in full, type 6 lets
 * its title take the new width.
 */
class TaskRunnable(
    val target: Any,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            5 -> (target as MessageTab).applyCompact()
            else -> (target as MessageTab).updateTitleWidth()
        }
    }
}
