/*
 * Decides whether to show again: never when disabled, always when the last show time is 0, and
 * otherwise only after fourteen days.
 */
package app.home2

import java.util.Date

object TwoWeekShowChecker : Function1<Pair<Boolean, Long>, Boolean> {
    override fun invoke(pair: Pair<Boolean, Long>): Boolean {
        val isShow = pair.first
        val lastShowTime = pair.second
        return when {
            isShow.not() -> {
                false
            }
            lastShowTime == 0L -> {
                true
            }
            // 前回表示から 14 日経過しているか
            Date().after(Date(lastShowTime + 1209600000L)) -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
